/*
 * Offers 22 bundled fonts as a picker list, with each item previewing text in its own typeface.
 * The constructor loads the fonts in a fixed order, so list position n maps to font resource n+1;
 * for example, position 0 is font_01 and position 21 is font_22. Binding sets the preview typeface
 * and shows the selection indicator only at selectedPosition. A tap stores the chosen Typeface in
 * MakerActivity.selectedTypeface and applies it to that activity's textView. It then records the
 * position and rebinds all items to move the indicator.
 */
package app.maker.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Creative.Gaming.Logo.Maker.Name.R;
import com.example.myapplication.MakerActivity;

import app.font.TypefaceLoader;

import java.util.ArrayList;

public final class FontAdapter extends RecyclerView.Adapter
{

  public final FontListener listener;
  public final ArrayList<Typeface> fonts = new ArrayList<>();
  /**
   * Starts at 0, so font_01 shows as selected before any tap, unlike ColorAdapter, which starts at
   * NO_POSITION.
   */
  public int selectedPosition = 0;

  /**
   * Both arguments are MakerActivity: ctx supplies the resources to load from, and listener
   * receives the choice. All 22 fonts are loaded eagerly here, one TypefaceLoader call each, and
   * no shown code adds to the list afterwards.
   */
  public FontAdapter(MakerActivity ctx, MakerActivity listener) {
    super();
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_01));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_02));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_03));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_04));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_05));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_06));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_07));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_08));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_09));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_10));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_11));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_12));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_13));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_14));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_15));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_16));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_17));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_18));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_19));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_20));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_21));
    this.fonts.add(TypefaceLoader.load(ctx, R.font.font_22));
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.fonts.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    FontAdapter.FontViewHolder fontViewHolder = (FontAdapter.FontViewHolder)holder;
    // set the font of this item on its text view
    for (int n = 0; n < fonts.size(); n++){
      fontViewHolder.previewText.setTypeface(fonts.get(position));
    }

    // After each tap's rebind, this check is what clears the indicator from the previously chosen
    // font.
    if(position == this.selectedPosition)
    {
      fontViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
    }else{
      fontViewHolder.selectedIndicator.setVisibility(View.GONE);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
    return new FontViewHolder(v);
  }

  public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final TextView previewText;
    public final ImageView selectedIndicator;

    public FontViewHolder(View view) {
      super(view);
      previewText = view.findViewById(R.id.myText);
      View imageLay = view.findViewById(R.id.imageLay);
      imageLay.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // only react to a valid adapter position
          if (FontViewHolder.this.getAdapterPosition() >= 0) {
            // The fonts list has exactly getItemCount entries, so a non-negative adapter position
            // indexes it directly.
            Typeface font = FontViewHolder.this.outer()
                    .fonts
                    .get(FontViewHolder.this.getAdapterPosition());

            // The listener field is typed FontListener, but the constructor receives a
            // MakerActivity, so this cast matches what was passed in.
            MakerActivity ma = (MakerActivity)FontViewHolder.this.outer().listener;
            ma.selectedTypeface = font;
            ma.textView.setTypeface(font);
            // The position is stored only after the typeface is applied, so the marked item always
            // follows the last font sent to the activity.
            FontViewHolder.this.outer().selectedPosition = FontViewHolder.this.getAdapterPosition();
            FontViewHolder.this.outer().notifyDataSetChanged();
          }
        }
      });
      this.selectedIndicator = view.findViewById(R.id.last_clicked);
    }

    final FontAdapter outer() {
      return FontAdapter.this;
    }
  }

  /**
   * Empty interface; the stored listener is used only after a cast to MakerActivity.
   */
  public interface FontListener {

  }
}
