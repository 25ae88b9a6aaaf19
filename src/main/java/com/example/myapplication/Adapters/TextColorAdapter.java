/*
 * Shows a list of text color swatches, each painted with one color int from colorList, and marks
 * one as chosen. A tap passes the color value itself to the listener, then moves lastClicked and
 * rebinds all rows.
 */
package com.example.myapplication.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.ArrayList;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder>{

    Context myContext;
    /**
     * Replaced by the constructor argument, so the rows follow the caller's list.
     */
    ArrayList<Integer> colorList = new ArrayList<Integer>();
    TextColorAdapterClickListener textColorAdapterClickListener;
    int lastClicked;

    public TextColorAdapter(Context myContext, ArrayList<Integer> colorList, TextColorAdapterClickListener textColorAdapterClickListener) {
        this.myContext = myContext;
        this.colorList = colorList;
        // Starts at 0, so the first color is shown as chosen before any tap; with an empty list
        // there are simply no rows.
        this.lastClicked=0;
        this.textColorAdapterClickListener = textColorAdapterClickListener;
    }

    public interface TextColorAdapterClickListener{
        void onTextColorItemClicked(Integer color);
    }

    @Override
    public TextColorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_color, parent, false);
        TextColorAdapter.ViewHolder viewHolder = new TextColorAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TextColorAdapter.ViewHolder holder, final int position) {
        holder.image.setBackgroundColor(colorList.get(position));
        // Recycled rows need the mark hidden again, which is why both branches are needed.
        if (position==lastClicked){
            holder.last_clicked.setVisibility(View.VISIBLE);
        }
        else{
            holder.last_clicked.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView image,last_clicked;
        RelativeLayout image_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_lay = itemView.findViewById(R.id.imageLay);
            last_clicked = itemView.findViewById(R.id.last_clicked);

            image_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // a second tap before the list lays out again has no position
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // colorList.get turns the index into the color int; for example, a tap on row
                    // 2 sends colorList.get(2), not 2.
                    textColorAdapterClickListener.onTextColorItemClicked(colorList.get(getAdapterPosition()));

                    lastClicked=getAdapterPosition();

                    // Rebinding all rows removes the check from the previously chosen color.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
