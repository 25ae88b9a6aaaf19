/*
 * Binds a list of color ints to swatch items in a RecyclerView and marks at most one as selected.
 * Each bind paints the swatch and shows the indicator only when the position equals
 * selectedPosition. A tap takes the adapter position, applies the color at that index from the
 * listener's backgroundColors list to its backgroundView, and cancels its pendingTask. It then
 * stores the position and rebinds every item so the old mark clears. The listener must be a
 * MakerActivity, because the click handler casts it.
 */
package app.maker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Creative.Gaming.Logo.Maker.Name.R;
import com.example.myapplication.MakerActivity;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter
{
  public final ColorListener listener;
  public ArrayList<Integer> colors = new ArrayList<>();
  public int selectedPosition;

  /**
   * The given list is stored by reference, so later changes to it show at the next bind. Selection
   * starts at NO_POSITION (-1), which matches no index, so no swatch is marked at first.
   */
  public ColorAdapter(ArrayList colors, ColorListener listener) {
    this.colors = colors;
    selectedPosition = RecyclerView.NO_POSITION;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.colors.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ColorAdapter.ColorViewHolder colorHolder = (ColorAdapter.ColorViewHolder)holder;
    // Each entry is used directly as an ARGB color int for the swatch background.
    colorHolder.swatch.setBackgroundColor(this.colors.get(position));

    // Show the indicator only on the selected item
    if (position == this.selectedPosition) {
      colorHolder.selectedIndicator.setVisibility(View.VISIBLE);
    } else {
      colorHolder.selectedIndicator.setVisibility(View.GONE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
    return new ColorViewHolder(view);
  }

  public final class ColorViewHolder extends RecyclerView.ViewHolder
  {
    public final ImageView swatch;
    public final ImageView selectedIndicator;

    public ColorViewHolder(View view) {
      super(view);
      this.swatch = view.findViewById(R.id.image);
      View imageLay = view.findViewById(R.id.imageLay);
      imageLay.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          int position = ColorViewHolder.this.getAdapterPosition();
          // a second tap before the list lays out again has no position
          if (position < 0) return;
          // Only a MakerActivity works as listener here; any other ColorListener makes this cast
          // throw ClassCastException.
          MakerActivity act = (MakerActivity)ColorViewHolder.this.outer().listener;
          try {
            act.backgroundView.setBackgroundColor(act.backgroundColors.get(position));
            act.pendingTask.cancel();
          }
          // a position outside the color list is ignored
          catch (ArrayIndexOutOfBoundsException e){}
          // notifyDataSetChanged rebinds every visible item, which both hides the old indicator
          // and shows the new one.
          ColorViewHolder.this.outer().selectedPosition = ColorViewHolder.this.getAdapterPosition();
          ColorViewHolder.this.outer().notifyDataSetChanged();
        }
      });
      this.selectedIndicator = view.findViewById(R.id.last_clicked);
    }

    final ColorAdapter outer() {
      return ColorAdapter.this;
    }
  }

  /**
   * Empty interface; in this file the listener is used only after a cast to MakerActivity.
   */
  public interface ColorListener {
  }
}
