/*
 * Lists stickers by drawable name, each with a lock badge and a selection indicator. Binding
 * resolves each name with getIdentifier, loads it through Glide into the item image, and uses the
 * parallel lockedFlags list to show or hide the lock icon. A tap on an unlocked sticker passes its
 * position to MakerActivity.onStickerSelected, marks it and rebinds every item. A tap on a locked
 * sticker calls LockedFeatureNotifier with the key "stickers". Binding runs its image load without
 * checking the activity state, and every item, including the first, can be marked.
 */
package app.maker.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Creative.Gaming.Logo.Maker.Name.R;
import com.example.myapplication.MakerActivity;

import java.util.ArrayList;

import app.maker.lock.LockedFeatureNotifier;

public final class StickerAdapter extends RecyclerView.Adapter
{
  public final StickerListener listener;
  public ArrayList<String> stickerNames;    // drawable names
  public int selectedPosition;
  public final Activity activity;
  public ArrayList<Integer> lockedFlags;  // 1 means unlocked

  /**
   * Both lists are stored by reference. lockedFlags needs at least as many entries as
   * stickerNames, or binding that item throws IndexOutOfBoundsException.
   */
  public StickerAdapter(Activity activity, ArrayList<String> stickerNames, StickerListener listener, ArrayList<Integer> lockedFlags) {
    this.stickerNames = stickerNames;
    this.selectedPosition = RecyclerView.NO_POSITION;
    this.activity = activity;
    this.listener = listener;
    this.lockedFlags = lockedFlags;
  }

  @Override
  public final int getItemCount() {
    return this.stickerNames.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    StickerAdapter.StickerViewHolder stickerHolder = (StickerAdapter.StickerViewHolder)holder;
    // The Glide request uses the application context, and the load runs whatever the activity's
    // state.
    Context c = this.activity.getApplicationContext();
    com.bumptech.glide.Glide.with(c)
            .load(this.activity.getResources()
                    .getIdentifier(this.stickerNames.get(position), "drawable", this.activity.getPackageName()))
            .into(stickerHolder.stickerImage);
    if(position == this.selectedPosition)
    {
      stickerHolder.selectedIndicator.setVisibility(View.VISIBLE);         // if selected show
    }
    else{
      stickerHolder.selectedIndicator.setVisibility(View.GONE);          // else gone
    }

    // Any flag other than 1, such as 0, leaves the lock icon visible.
    if(lockedFlags.get(position) == 1)// a flag of 1 means the sticker is unlocked
    {
      stickerHolder.lockIcon.setVisibility(View.GONE);
    }else{
      stickerHolder.lockIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
    return new StickerAdapter.StickerViewHolder(v);
  }

  public final class StickerViewHolder extends RecyclerView.ViewHolder
  {
    public final ImageView stickerImage;
    public final ImageView selectedIndicator;
    public final ImageView lockIcon;

    public StickerViewHolder(View view) {
      super(view);
      this.stickerImage = view.findViewById(R.id.image);

      View imageLay = view.findViewById(R.id.imageLay);
      imageLay.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // An IndexOutOfBoundsException anywhere in this block ends the click with no
          // change.
          try {
            // When getAdapterPosition returns NO_POSITION (-1), get(-1) throws
            // IndexOutOfBoundsException. The catch below turns that into a plain return, so a tap
            // that comes before the next layout is ignored without an explicit position check.
            Integer flag = StickerViewHolder.this.outer().lockedFlags
                    .get(StickerViewHolder.this.getAdapterPosition());// position may be out of bounds
            // The Integer is unboxed for the compare, so only an entry equal to 1 counts as
            // unlocked.
            if (flag == 1)
            {

              ((MakerActivity)StickerViewHolder.this.outer().listener)
                      .onStickerSelected(StickerViewHolder.this.getAdapterPosition());
              // The mark is updated only after onStickerSelected returns. If that call throws
              // IndexOutOfBoundsException, the catch also skips the marking and the rebind.
              StickerViewHolder.this.outer().selectedPosition = StickerViewHolder.this.getAdapterPosition();
              StickerViewHolder.this.outer().notifyDataSetChanged();
            }
            else
            {
              // A locked sticker leaves the selection and the list untouched.
              LockedFeatureNotifier.notifyLocked(StickerViewHolder.this.outer().activity,"stickers");
            }
            return;
          }
          catch (IndexOutOfBoundsException e)
          {
            return;
          }


        }
      });

      this.selectedIndicator = view.findViewById(R.id.last_clicked);

      this.lockIcon = view.findViewById(R.id.locked);
    }

    final StickerAdapter outer() {
      return StickerAdapter.this;
    }
  }

  /**
   * Empty interface; the listener is used only after a cast to MakerActivity.
   */
  public interface StickerListener {
  }
}
