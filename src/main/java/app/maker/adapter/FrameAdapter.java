/*
 * Shows frame thumbnails, looked up by drawable name, in a RecyclerView with a lock badge and a
 * selection indicator on each item. Each name is resolved to a drawable id through
 * Resources.getIdentifier and loaded with Glide. lockedFlags, indexed in parallel with frameNames,
 * decides whether the lock icon shows. A tap on an unlocked frame calls
 * MakerActivity.onFrameSelected with its position and rebinds the list. A tap on a locked frame
 * instead passes the activity and the key "frames" to LockedFeatureNotifier.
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

public final class FrameAdapter extends RecyclerView.Adapter
{

  public final FrameListener listener;
  public ArrayList<String> frameNames = new ArrayList<>();
  public int selectedPosition;
  public final Activity activity;
  public ArrayList<Integer> lockedFlags = new ArrayList<>();

  /**
   * Both lists are stored by reference. lockedFlags needs at least as many entries as frameNames,
   * because binding and tapping index it with positions counted from frameNames.
   */
  public FrameAdapter(Activity activity, ArrayList<String> frameNames, FrameListener listener, ArrayList<Integer> lockedFlags) {
    super();
    this.activity = activity;
    this.frameNames = frameNames;
    this.selectedPosition = RecyclerView.NO_POSITION;
    this.listener = listener;
    this.lockedFlags = lockedFlags;
  }

  @Override
  public final int getItemCount() {
    return this.frameNames.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FrameAdapter.FrameViewHolder frameHolder = (FrameAdapter.FrameViewHolder)holder;

    // The image load is skipped while the activity is finishing or destroyed, which leaves a
    // recycled holder showing its previous image. The request itself is tied to the application
    // context.
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      Context context = this.activity.getApplicationContext();

      // getIdentifier maps each name to its drawable id in this app's package and returns 0 when
      // no drawable has that name.
      com.bumptech.glide.Glide.with(context)
              .load((activity
                      .getResources()
                      .getIdentifier(frameNames
                              .get(position), "drawable",
                              activity
                                      .getPackageName()))).into(frameHolder.frameImage);
    }

    // Only the item at selectedPosition shows the indicator; with NO_POSITION, no item does.
    if (position == this.selectedPosition) {
      frameHolder.selectedIndicator.setVisibility(View.VISIBLE);
    }else{
      frameHolder.selectedIndicator.setVisibility(View.GONE);
    }

    // Any flag other than 1, such as 0, leaves the lock icon visible.
    if(lockedFlags.get(position) == 1)// a flag of 1 means the frame is unlocked
    {
      frameHolder.lockIcon.setVisibility(View.GONE);
    }else{
      frameHolder.lockIcon.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
    return new FrameViewHolder(v);
  }

  public final class FrameViewHolder extends RecyclerView.ViewHolder
  {
    public final ImageView frameImage;
    public final ImageView selectedIndicator;
    public final ImageView lockIcon;

    public FrameViewHolder(View view) {
      super(view);
      this.frameImage = view.findViewById(R.id.image);

      View imageLay = view.findViewById(R.id.imageLay);
      imageLay.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          if (FrameViewHolder.this.getAdapterPosition() >= 0)
          {
            if (FrameViewHolder.this.outer().lockedFlags.get(FrameViewHolder.this.getAdapterPosition()) == 1)
            {             // 1 means the frame is unlocked
              if(FrameViewHolder.this.getAdapterPosition()==0) // if this is the first frame
              {
                ((MakerActivity)FrameViewHolder.this.outer().listener)
                        .onFrameSelected(FrameViewHolder.this.getAdapterPosition());
                // Choosing frame 0 still calls onFrameSelected(0), but it sets selectedPosition to
                // NO_POSITION, so after the rebind no item is marked, not even the first.
                FrameViewHolder.this.outer()
                        .selectedPosition = RecyclerView.NO_POSITION;
              }
              else {
                ((MakerActivity)FrameViewHolder.this.outer().listener)
                        .onFrameSelected(FrameViewHolder.this.getAdapterPosition());
                // Any other unlocked frame becomes the marked item.
                FrameViewHolder.this.outer().selectedPosition = FrameViewHolder.this.getAdapterPosition();
              }
              // Rebinding every item moves the indicator off the previously marked frame.
              FrameViewHolder.this.outer().notifyDataSetChanged();
            }
            else
            {
              // A locked frame leaves selectedPosition and the list unchanged and does not reach
              // onFrameSelected.
              LockedFeatureNotifier.notifyLocked(FrameViewHolder.this.outer().activity,"frames");
            }
          }

        }
      });

      this.selectedIndicator = view.findViewById(R.id.last_clicked);

      this.lockIcon = view.findViewById(R.id.locked);

    }

    final FrameAdapter outer() {
      return FrameAdapter.this;
    }
  }

  /**
   * Empty interface; the listener is used only after a cast to MakerActivity.
   */
  public interface FrameListener {
  }
}
