/*
 * Builds the logo editor. onCreate reads the color, name and flag arrays from resources and gives
 * the logo the first font and the first text color. It then hands five horizontal lists adapters
 * that report picks back to this activity as their listener. A one-second CountDownTimer then
 * paints the first background color. Frame and sticker picks turn a list position into a drawable
 * found by its resource name.
 */
package com.example.myapplication;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Creative.Gaming.Logo.Maker.Name.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.maker.adapter.ColorAdapter;
import app.maker.adapter.FontAdapter;
import app.maker.adapter.FrameAdapter;
import app.maker.adapter.StickerAdapter;
import app.maker.adapter.TextColorAdapter;

/**
 * The logo editor: a preview of the logo above lists of background colors, fonts, frames,
 * stickers and text colors.
 */
public class MakerActivity extends ComponentActivity implements ColorAdapter.ColorListener,
        FontAdapter.FontListener, FrameAdapter.FrameListener, StickerAdapter.StickerListener,
        TextColorAdapter.TextColorListener
{
  // How long the editor waits before it puts the default background on the logo
  static final long DEFAULT_BACKGROUND_DELAY_MS = 1000;

  public View backgroundView;
  public TextView textView;
  public ImageView frameView;
  public ImageView stickerView;
  /**
   * These are in resource order, and index 0 is the color the timer paints.
   */
  public ArrayList<Integer> backgroundColors;
  public ArrayList<Integer> textColors;
  public ArrayList<String> frameNames;
  /**
   * These are read from frame_flags and handed to FrameAdapter with the names; MakerActivityTest
   * expects frames 4 and 5 to show the lock mark.
   */
  public ArrayList<Integer> frameFlags;
  public ArrayList<String> stickerNames;
  /**
   * These are handed to StickerAdapter with the names; the tests expect stickers 3, 4 and 5 to
   * show the lock mark.
   */
  public ArrayList<Integer> stickerFlags;
  public Typeface selectedTypeface;
  public int textColor;
  // The default background, pending until it lands or a color is picked
  public CountDownTimer pendingTask;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_maker);
    backgroundView = findViewById(R.id.backgroundView);
    textView = findViewById(R.id.textView);
    frameView = findViewById(R.id.frameView);
    stickerView = findViewById(R.id.stickerView);

    // Colors go through a TypedArray, so the array may hold color resources or literal colors.
    backgroundColors = colors(R.array.background_colors);
    textColors = colors(R.array.text_colors);
    frameNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.frame_names)));
    frameFlags = flags(R.array.frame_flags);
    stickerNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.sticker_names)));
    stickerFlags = flags(R.array.sticker_flags);

    // The font adapter is built before the lists so its first font can be read; fonts.get(0)
    // throws if the adapter has no fonts.
    FontAdapter fontAdapter = new FontAdapter(this, this);
    // The logo starts in the font and text color that their lists mark first
    selectedTypeface = fontAdapter.fonts.get(0);
    textView.setTypeface(selectedTypeface);
    // This throws IndexOutOfBoundsException if text_colors is empty.
    textColor = textColors.get(0);
    textView.setTextColor(textColor);

    // Every adapter gets this activity as its listener, so item clicks come back to its
    // on...Selected methods.
    list(R.id.backgroundList, new ColorAdapter(backgroundColors, this));
    list(R.id.fontList, fontAdapter);
    list(R.id.frameList, new FrameAdapter(this, frameNames, this, frameFlags));
    list(R.id.stickerList, new StickerAdapter(this, stickerNames, this, stickerFlags));
    list(R.id.textColorList, new TextColorAdapter(textColors, this));

    // The tick interval equals the whole delay and onTick is empty, so only onFinish matters;
    // MakerActivityTest expects no background before it fires and color 0 after one second.
    pendingTask = new CountDownTimer(DEFAULT_BACKGROUND_DELAY_MS, DEFAULT_BACKGROUND_DELAY_MS) {
      @Override
      public void onTick(long millisUntilFinished) {
      }

      @Override
      public void onFinish() {
        backgroundView.setBackgroundColor(backgroundColors.get(0));
      }
    }.start();
  }

  /**
   * setImageResource(0) clears the image, and the test sees this as a null drawable. Any other
   * position looks its name up as a drawable; for example, position 2 shows frame_02.
   */
  public void onFrameSelected(int position) {
    // Position 0 is the "no frame" entry
    frameView.setImageResource(position == 0 ? 0 : drawable(frameNames.get(position)));
  }

  /**
   * There is no "none" entry here: every position, 0 included, is looked up by name, and position
   * 1 shows sticker_02 in the test.
   */
  public void onStickerSelected(int position) {
    stickerView.setImageResource(drawable(stickerNames.get(position)));
  }

  /**
   * getIdentifier gives 0 when no drawable has that name, and setImageResource(0) then empties the
   * view instead of failing.
   */
  private int drawable(String name) {
    return getResources().getIdentifier(name, "drawable", getPackageName());
  }

  private void list(int id, RecyclerView.Adapter adapter) {
    RecyclerView list = findViewById(id);
    list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    list.setAdapter(adapter);
  }

  /**
   * An entry that is not defined reads as 0. The TypedArray must not be touched after recycle().
   */
  private ArrayList<Integer> colors(int arrayId) {
    TypedArray array = getResources().obtainTypedArray(arrayId);
    ArrayList<Integer> colors = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      colors.add(array.getColor(i, 0));
    }
    array.recycle();
    return colors;
  }

  /**
   * Boxes each int of the resource array into a list; an empty array gives an empty list.
   */
  private ArrayList<Integer> flags(int arrayId) {
    ArrayList<Integer> flags = new ArrayList<>();
    for (int flag : getResources().getIntArray(arrayId)) {
      flags.add(flag);
    }
    return flags;
  }
}
