/*
 * Shows a list of color swatches, each painted with one int from colorList, and marks at most one
 * of them with a check overlay. A tap stores the row index in lastClicked, tells the listener, and
 * rebinds every row so the old mark is hidden and the new one shows.
 */
package com.example.myapplication.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;

import java.util.ArrayList;

public class BgdColorAdapter extends RecyclerView.Adapter<BgdColorAdapter.ViewHolder> {

    Context myContext;
    /**
     * The constructor replaces this initial list with its argument, so the rows follow the
     * caller's list and changes there show after the next notify.
     */
    ArrayList<Integer> colorList = new ArrayList<Integer>();
    /**
     * Index of the marked swatch. The -1 set in the constructor matches no position, so nothing is
     * marked at first. Because the field is public it can be changed from outside, but a change
     * shows only after a rebind.
     */
    public int lastClicked;
    private BgdColorAdapterClickListener bgdColorAdapterClickListener;

    public interface BgdColorAdapterClickListener{
        void onBgdColorItemClicked(Integer color);
    }

    public BgdColorAdapter(Context myContext, ArrayList<Integer> colorList, BgdColorAdapterClickListener bgdColorAdapterClickListener) {
        this.myContext = myContext;
        this.colorList = colorList;
        lastClicked=-1;
        this.bgdColorAdapterClickListener = bgdColorAdapterClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // colorList holds color ints, not resource ids, since setBackgroundColor takes the color
        // value directly.
        holder.image.setBackgroundColor(colorList.get(position));

        // Rows are recycled, so both branches are needed: a reused view that was marked must be
        // hidden again here.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image,last_clicked;
        ConstraintLayout image_lay;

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
                    // The listener gets the tapped index, not the color int from colorList.
                    bgdColorAdapterClickListener.onBgdColorItemClicked(getAdapterPosition());
                    lastClicked=getAdapterPosition();

                    // A full rebind repaints both the previously marked row and the new one;
                    // without it the old check would stay visible.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
