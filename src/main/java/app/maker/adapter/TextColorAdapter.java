/*
 * Presents text color swatches and applies the tapped one to the activity's textView. Binding
 * fills each swatch with its color int and shows the indicator only at selectedPosition. That
 * field starts at 0, so the first color appears chosen before any tap. A tap copies the color into
 * MakerActivity.textColor and sets it on that activity's textView. It then records the position
 * and rebinds every item so only the new choice is marked.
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

public final class TextColorAdapter extends RecyclerView.Adapter
{

  public final TextColorListener listener;
  public ArrayList<Integer> colors;
  public int selectedPosition;

  /**
   * The raw list is stored by reference. Its elements are read as Integer colors, so a list
   * holding any other type fails with ClassCastException when an element is read.
   */
  public TextColorAdapter(ArrayList colors, MakerActivity listener) {
    super();

    this.colors = colors;
    this.selectedPosition = 0;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.colors.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextColorAdapter.TextColorViewHolder textColorHolder = (TextColorAdapter.TextColorViewHolder)holder;
    textColorHolder.swatch.setBackgroundColor(this.colors.get(position));
    if(position == selectedPosition){
      textColorHolder.selectedIndicator.setVisibility(View.VISIBLE);
    }else{
      textColorHolder.selectedIndicator.setVisibility(View.GONE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_color, parent, false);
    return new TextColorViewHolder(v);
  }

  public final class TextColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView swatch;
    public final ImageView selectedIndicator;

    public TextColorViewHolder(View view) {
      super(view);
      this.swatch = view.findViewById(R.id.image);

      View imageLay = view.findViewById(R.id.imageLay);
      imageLay.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // only react to a valid adapter position
          if (TextColorViewHolder.this.getAdapterPosition() >= 0) {
            // The color is read from this adapter's own list, so the applied color is the one
            // painted on the tapped swatch.
            int color = TextColorViewHolder.this.outer()
                    .colors
                    .get(TextColorViewHolder.this.getAdapterPosition());

            // The listener field is typed TextColorListener, but the constructor receives a
            // MakerActivity, so this cast matches what was passed in.
            MakerActivity ma = (MakerActivity)TextColorViewHolder.this.outer().listener;
            ma.textColor = color;
            ma.textView.setTextColor(color);
            TextColorViewHolder.this.outer().selectedPosition = TextColorViewHolder.this.getAdapterPosition();
            TextColorViewHolder.this.outer().notifyDataSetChanged();
          }
        }
      });

      this.selectedIndicator = view.findViewById(R.id.last_clicked);

    }
    final TextColorAdapter outer() {
      return TextColorAdapter.this;
    }
  }
  /**
   * Empty interface; the listener is used only after a cast to MakerActivity.
   */
  public interface TextColorListener {

  }
}
