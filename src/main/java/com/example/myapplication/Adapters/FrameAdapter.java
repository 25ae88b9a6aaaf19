/*
 * Lists frame images named by drawable resource names. Each frame is either unlocked or locked
 * behind a rewarded ad, and at most one frame is marked as chosen. unlockedItems runs parallel to
 * itemList, and a value of 1 means unlocked. Tapping an unlocked row reports its index to the
 * click listener and updates the mark. Tapping a locked row shows the shared rewarded ad from
 * WebelinxAdManager; once the reward is earned, the row index is reported to the hosting activity
 * with the flag true.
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

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder> {

    Activity myActivity;
    ArrayList<String> itemList = new ArrayList<String>();
    /**
     * Must be the same length as itemList, since both are read with the same position in bind and
     * click; any value other than 1 counts as locked.
     */
    ArrayList<Integer> unlockedItems = new ArrayList<Integer>();
    public int lastClicked;
    FrameAdapterClickListener frameAdapterClickListener;

    IStickerRewardListener userRewardListener;

    public interface FrameAdapterClickListener{
        void onFrameItemClicked(Integer position);
    }

    public FrameAdapter(Activity myActivity, ArrayList<String> itemList, FrameAdapterClickListener frameAdapterClickListener,ArrayList<Integer> unlockedItems) {
        this.myActivity = myActivity;
        this.itemList = itemList;
        // -1 matches no row, so no frame is marked until one is tapped.
        lastClicked=-1;
        this.frameAdapterClickListener = frameAdapterClickListener;
        this.unlockedItems=unlockedItems;
        // The activity must implement IStickerRewardListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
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
        // getIdentifier turns the stored name into a drawable id; a name with no matching drawable
        // yields 0.
        Glide.with(myActivity)
                .load(myActivity.getResources().getIdentifier(itemList.get(position), "drawable", myActivity.getPackageName()))
                .into(holder.image);
        if (position==lastClicked){
            holder.last_clicked.setVisibility(View.VISIBLE);
        }
        else{
            holder.last_clicked.setVisibility(View.GONE);
        }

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
                    // a second tap before the list lays out again has no position
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;


                    if(unlockedItems.get(getAdapterPosition())==1){

                        // Row 0 is reported like any other row but leaves no mark, because
                        // lastClicked is reset to -1. For example, tapping row 3 and then row 0
                        // hides the check on row 3 and shows none.
                        if(getAdapterPosition()==0){
                            frameAdapterClickListener.onFrameItemClicked(getAdapterPosition());
                            lastClicked=-1;

                            notifyDataSetChanged();

                        }else{
                            frameAdapterClickListener.onFrameItemClicked(getAdapterPosition());
                            lastClicked=getAdapterPosition();

                            notifyDataSetChanged();
                        }


                    }else{

                        // The ad reference is a static field shared across the app. When it is
                        // null no ad is shown and the user only sees the toast.
                        if (WebelinxAdManager.rewardedAdReference != null) {
                            WebelinxAdManager.rewardedAdReference.show((Activity)myActivity, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward here
                                    if (userRewardListener != null) {
                                        // true tells the shared reward listener that the reward
                                        // came from the frame list. getAdapterPosition is read
                                        // when the reward arrives, not at the time of the tap.
                                        userRewardListener.onUserEarnedReward(true, getAdapterPosition());
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(myActivity, "Ad is not loaded. Try again later.", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
        }
    }
}
