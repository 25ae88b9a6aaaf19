/*
 * Robolectric tests that drive the editor through its lists. The launcher intent from the manifest
 * must name MakerActivity, and each test resumes it on a 600x900 dp screen. Tests click items
 * through their view holders and then check the logo views, MakerActivity's public fields, the
 * selection and lock markers, and the toasts. The delayed default background is checked by
 * advancing the paused main looper with idleFor. A last test checks TransitionMatrixCompat against
 * the laid-out text view.
 */
package com.example.myapplication;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Creative.Gaming.Logo.Maker.Name.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.maker.adapter.FontAdapter;
import app.view.compat.TransitionMatrixCompat;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h900dp")
public class MakerActivityTest
{
  private MakerActivity activity;

  @Before
  public void openEditor() {
    Context context = RuntimeEnvironment.getApplication();
    // Starting from the launcher intent also checks the manifest; getLaunchIntentForPackage gives
    // null when no launcher exists, and getComponent then throws.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MakerActivity.class.getName(), launch.getComponent().getClassName());
    activity = Robolectric.buildActivity(MakerActivity.class, launch).setup().get();
    // idle() runs only what is due now, such as list layout and MineNor's resume work, and not the
    // timer's message one second ahead.
    shadowOf(getMainLooper()).idle();
  }

  private RecyclerView list(int id) {
    return activity.findViewById(id);
  }

  /**
   * findViewHolderForAdapterPosition gives null for an item not laid out, so clicking such a
   * position throws; idle() then runs whatever the click posted.
   */
  private void click(int listId, int position) {
    RecyclerView list = list(listId);
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    shadowOf(getMainLooper()).idle();
  }

  // Positions whose item shows the selection marker, or the lock mark
  private List<Integer> shown(int listId, int markId) {
    RecyclerView list = list(listId);
    List<Integer> positions = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      // Positions without a bound view holder are skipped, so an item that is not laid out counts
      // as unmarked.
      if (holder != null && holder.itemView.findViewById(markId).getVisibility() == View.VISIBLE) {
        positions.add(i);
      }
    }
    return positions;
  }

  private List<Integer> marked(int listId) {
    return shown(listId, R.id.last_clicked);
  }

  /**
   * This expects a ColorDrawable; while no background is set the cast passes on null and getColor
   * throws a NullPointerException.
   */
  private int backgroundColor() {
    return ((ColorDrawable)activity.backgroundView.getBackground()).getColor();
  }

  /**
   * Robolectric records the resource id a drawable was created from; an empty view reads as 0,
   * matching the resource 0 that onFrameSelected uses for position 0.
   */
  private int shownResource(ImageView view) {
    return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void editorOpensWithFilledListsAndTheDefaultBackgroundLandsLater() {
    // The counts come from the resource arrays and FontAdapter: 22 fonts and 6 entries in every
    // other list.
    assertEquals(6, list(R.id.backgroundList).getAdapter().getItemCount());
    assertEquals(22, list(R.id.fontList).getAdapter().getItemCount());
    assertEquals(6, list(R.id.frameList).getAdapter().getItemCount());
    assertEquals(6, list(R.id.stickerList).getAdapter().getItemCount());
    assertEquals(6, list(R.id.textColorList).getAdapter().getItemCount());
    assertEquals(Arrays.asList(4, 5), shown(R.id.frameList, R.id.locked));
    assertEquals(Arrays.asList(3, 4, 5), shown(R.id.stickerList, R.id.locked));

    // Only the font and text color lists start marked, at 0, matching the first entries that
    // onCreate applies.
    assertEquals(Arrays.asList(0), marked(R.id.fontList));
    assertEquals(Arrays.asList(0), marked(R.id.textColorList));
    assertEquals(Arrays.asList(), marked(R.id.backgroundList));
    assertEquals(Arrays.asList(), marked(R.id.frameList));
    assertEquals(Arrays.asList(), marked(R.id.stickerList));

    // No drawable is set before the delay; idleFor of one second lets the timer fire and paint
    // color 0.
    assertNull(activity.backgroundView.getBackground());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals((int)activity.backgroundColors.get(0), backgroundColor());
  }

  @Test
  public void pickingABackgroundColorKeepsTheDefaultFromLanding() {
    // The pick comes long before the delay ends, and the looper then runs 2 seconds past it, so a
    // default that still landed would overwrite color 3 and fail the check.
    click(R.id.backgroundList, 3);

    assertEquals((int)activity.backgroundColors.get(3), backgroundColor());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals((int)activity.backgroundColors.get(3), backgroundColor());
    assertEquals(Arrays.asList(3), marked(R.id.backgroundList));
  }

  @Test
  public void pickingAFontSetsTheLogoTypeface() {
    // assertSame requires the very same Typeface object in the adapter, the field and the text
    // view.
    click(R.id.fontList, 2);

    FontAdapter fonts = (FontAdapter)list(R.id.fontList).getAdapter();
    assertSame(fonts.fonts.get(2), activity.selectedTypeface);
    assertSame(fonts.fonts.get(2), activity.textView.getTypeface());
    assertEquals(Arrays.asList(2), marked(R.id.fontList));
  }

  @Test
  public void pickingFramesShowsUnlockedOnesRemovesWithTheFirstAndRefusesLockedOnes() {
    // Frame 2 is unlocked and is found by name as frame_02.
    click(R.id.frameList, 2);
    assertEquals(R.drawable.frame_02, shownResource(activity.frameView));
    assertEquals(Arrays.asList(2), marked(R.id.frameList));

    // Frame 4 is locked, so a toast shows while the frame and the marker stay on 2.
    click(R.id.frameList, 4);
    assertEquals("These frames are locked", ShadowToast.getTextOfLatestToast());
    assertEquals(R.drawable.frame_02, shownResource(activity.frameView));
    assertEquals(Arrays.asList(2), marked(R.id.frameList));

    // Position 0 removes the frame and clears every marker rather than marking 0.
    click(R.id.frameList, 0);
    assertNull(activity.frameView.getDrawable());
    assertEquals(Arrays.asList(), marked(R.id.frameList));
  }

  @Test
  public void pickingStickersShowsUnlockedOnesAndRefusesLockedOnes() {
    // Sticker position 1 shows sticker_02.
    click(R.id.stickerList, 1);
    assertEquals(R.drawable.sticker_02, shownResource(activity.stickerView));
    assertEquals(Arrays.asList(1), marked(R.id.stickerList));

    // Locked sticker 4 gives the sticker toast and leaves both the sticker and the marker on 1.
    click(R.id.stickerList, 4);
    assertEquals("These stickers are locked", ShadowToast.getTextOfLatestToast());
    assertEquals(R.drawable.sticker_02, shownResource(activity.stickerView));
    assertEquals(Arrays.asList(1), marked(R.id.stickerList));
  }

  @Test
  public void pickingATextColorColorsTheLogoText() {
    // The picked color must reach both the text view and the textColor field.
    click(R.id.textColorList, 3);

    assertEquals((int)activity.textColors.get(3), activity.textView.getCurrentTextColor());
    assertEquals((int)activity.textColors.get(3), activity.textColor);
    assertEquals(Arrays.asList(3), marked(R.id.textColorList));
  }

  @Test
  public void viewHelpersSetAlphaAndMapMatricesOnARealView() {
    // Setting alpha 0.25 must show up through the compat getter and as the view's transition
    // alpha.
    TransitionMatrixCompat compat = new TransitionMatrixCompat();
    View view = activity.textView;
    compat.setViewAlpha(view, 0.25f);
    assertEquals(0.25f, compat.getViewAlpha(view), 0f);
    assertEquals(0.25f, view.getTransitionAlpha(), 0f);

    int[] location = new int[2];
    view.getLocationInWindow(location);
    Matrix matrix = new Matrix();
    // mapMatrixToGlobal must move the view's local origin to its location in the window, within
    // half a pixel.
    compat.mapMatrixToGlobal(view, matrix);
    float[] origin = {0, 0};
    matrix.mapPoints(origin);
    assertEquals(location[0], origin[0], 0.5f);
    assertEquals(location[1], origin[1], 0.5f);

    // Mapping back to local must undo the global mapping exactly, leaving the identity matrix,
    // since Matrix.equals compares every value.
    compat.mapMatrixToLocal(view, matrix);
    assertEquals(new Matrix(), matrix);
  }
}
