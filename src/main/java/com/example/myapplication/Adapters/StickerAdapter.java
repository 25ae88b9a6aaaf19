/*
 * Lists sticker images by drawable resource name, each one unlocked or locked behind a rewarded
 * ad, and marks the last unlocked sticker tapped. unlockedItems runs parallel to itemList, and 1
 * means unlocked. An unlocked tap reports the index and moves the mark. A locked tap shows the
 * shared rewarded ad, and the reward is sent to the hosting activity with the flag false. Every
 * unlocked row, including row 0, can carry the mark, and resetLastClicked lets outside code clear
 * it.
 */
package com.example.myapplication.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.myapplication.IStickerRewardListener;
import com.example.myapplication.R;
import com.example.myapplication.WebelinxAdManager;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {

    Activity myActivity;
    ArrayList<String> itemList = new ArrayList<String>();
    ArrayList<Integer> unlockedItems = new ArrayList<Integer>();
    public int lastClicked;
    StickerAdapterClickListener stickerAdapterClickListener;

    IStickerRewardListener userRewardListener;

    public interface StickerAdapterClickListener{
        void onStickerItemClicked(Integer position);
    }

    public StickerAdapter(Activity myActivity, ArrayList<String> itemList, StickerAdapterClickListener stickerAdapterClickListener,ArrayList<Integer> unlockedItems) {
        this.myActivity = myActivity;
        this.itemList = itemList;
        // -1 matches no row, so nothing is marked at first.
        lastClicked=-1;
        this.stickerAdapterClickListener = stickerAdapterClickListener;
        this.unlockedItems=unlockedItems;
        // The cast throws ClassCastException if the activity does not implement
        // IStickerRewardListener.
        this.userRewardListener = (IStickerRewardListener) myActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A stored name with no matching drawable resolves to id 0.
        Glide.with(myActivity)
                .load(myActivity.getResources().getIdentifier(itemList.get(position), "drawable", myActivity.getPackageName()))
                .into(holder.image);
        if (position==lastClicked){
            holder.last_clicked.setVisibility(View.VISIBLE);
        }
        else{
            holder.last_clicked.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled view does not keep the lock icon of its previous item.
        if(unlockedItems.get(position)==1){
            holder.locked.setVisibility(View.GONE);
        }else{
            holder.locked.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Only changes the field. The mark on screen stays until the adapter is rebound, so callers
     * need to notify afterwards.
     */
    public void resetLastClicked(){
        this.lastClicked=-1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image,last_clicked,locked;
        ConstraintLayout image_lay;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            image_lay = itemView.findViewById(R.id.imageLay);
            last_clicked = itemView.findViewById(R.id.last_clicked);
            locked = itemView.findViewById(R.id.locked);

            image_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // When the row has no position, getAdapterPosition returns -1 and get(-1)
                        // throws; the catch below turns that into a silent no-op.
                        if (unlockedItems.get(getAdapterPosition()) == 1) {
                            stickerAdapterClickListener.onStickerItemClicked(getAdapterPosition());
                            lastClicked = getAdapterPosition();

                            notifyDataSetChanged();
                            return; // Exit the method if the sticker is unlocked
                        }

                        // If sticker is locked, show the rewarded ad
                        if (WebelinxAdManager.rewardedAdReference != null) {
                            WebelinxAdManager.rewardedAdReference.show((Activity) myActivity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward here
                                    if (userRewardListener != null) {
                                        // false marks the reward as a sticker reward for the
                                        // shared listener. The index is read when the reward
                                        // fires, not at the tap.
                                        userRewardListener.onUserEarnedReward(false, getAdapterPosition());
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(myActivity, "Ad is not loaded. Try again later.", Toast.LENGTH_SHORT).show();
                        }

                    } catch (IndexOutOfBoundsException exp) {

                    }
                }

            });
        }
    }
}
