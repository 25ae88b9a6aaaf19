/*
 * Offers a fixed set of 22 bundled typefaces as a list where each row previews its font on a text
 * view and at most one row shows a check mark. The fonts are read from the app's assets once, in
 * the constructor, and kept in fontList, whose index is the row position. A tap passes that row's
 * Typeface object to the listener, moves lastClicked to the row and rebinds all rows.
 */
package com.example.myapplication.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.ViewHolder>{

    Context myContext;
    /**
     * The order of the adds in the constructor fixes the row order: index 0 is font_01 and index
     * 21 is font_22.
     */
    ArrayList<Typeface> fontList = new ArrayList<Typeface>();
    FontAdapterClickListener fontAdapterClickListener;
    /**
     * Starts at 0, so the first font shows as chosen before any tap.
     */
    int lastClicked;

    public FontAdapter(Context myContext, FontAdapterClickListener fontAdapterClickListener) {
        this.myContext = myContext;
        this.lastClicked=0;
        // Every file is opened eagerly when the adapter is built. The names must match the asset
        // paths exactly, including the mixed .otf, .ttf and .TTF extensions, because asset lookup
        // is by exact path.
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_01.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_02.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_03.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_04.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_05.otf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_06.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_07.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_08.TTF"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_09.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_10.otf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_11.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_12.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_13.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_14.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_15.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_16.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_17.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_18.otf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_19.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_20.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_21.ttf"));
        fontList.add(Typeface.createFromAsset(this.myContext.getAssets(), "font/font_22.ttf"));

        this.fontAdapterClickListener = fontAdapterClickListener;
    }

    public interface FontAdapterClickListener{
        void onFontItemClicked(Typeface tf);
    }

    @Override
    public FontAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        FontAdapter.ViewHolder viewHolder = new FontAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FontAdapter.ViewHolder holder, final int position) {
        // The loop body uses position, not i, so each pass sets the same typeface and the row ends
        // up showing fontList.get(position).
        for(int i = 0; i< fontList.size(); i++){
            holder.myText.setTypeface(fontList.get(position));
        }

        // Recycled rows must have their mark cleared explicitly, so both branches are needed.
        if (position==lastClicked){
            holder.last_clicked.setVisibility(View.VISIBLE);
        }
        else{
            holder.last_clicked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView myText;
        RelativeLayout image_lay;
        ImageView last_clicked;

        public ViewHolder(View itemView) {
            super(itemView);
            myText = itemView.findViewById(R.id.myText);
            image_lay = itemView.findViewById(R.id.imageLay);
            last_clicked = itemView.findViewById(R.id.last_clicked);

            image_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // a second tap before the list lays out again has no position
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener receives the Typeface object itself, so it can apply the font
                    // without knowing the list order.
                    fontAdapterClickListener.onFontItemClicked(fontList.get(getAdapterPosition()));
                    lastClicked=getAdapterPosition();

                    // Rebinding every row hides the check on the previously chosen font.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
