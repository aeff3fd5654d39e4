/*
 * Feeds a RecyclerView with a list of WifiBean entries, one row per entry. onCreateViewHolder
 * inflates a row and WifiViewHolder binds its views. onBindViewHolder then fills that row from the
 * bean at the same position: the name, a signal icon, a lock or free badge from the cipher type, a
 * connected label and a click listener. The list and the Activity given to the constructor are
 * shared with the caller, and the Activity is used for inflating and for colour lookups.
 */
package com.elsanix.partner.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.partner.R;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.entity.WifiBean;

import util.WifiUtils;

import java.util.ArrayList;
import java.util.List;

import listener.WifiItemClickListener;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnWifiItemClickListener {
        void onItemClick(WifiBean wifiBean);
    }

    public OnWifiItemClickListener onWifiItemClickListener;
    public List<WifiBean> wifiBeans = new ArrayList<WifiBean>();
    public Activity activity;

    /**
     * The given list itself is stored, not copied, so later changes to it show up in getItemCount
     * and binding; the initial empty ArrayList is replaced.
     */
    public WifiListAdapter(Activity aty, final List<WifiBean> wifis) {
        activity = aty;
        wifiBeans = wifis;
    }

    @Override
    public int getItemCount() {
        return wifiBeans.size();
    }

    /**
     * Type 2 marks ad entries and 1 marks everything else; onCreateViewHolder keys on the value 1.
     */
    @Override
    public int getItemViewType(int position) {
        WifiBean entity = wifiBeans.get(position);
        return entity.isAd() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof WifiViewHolder) {
            WifiViewHolder wifiholder = (WifiViewHolder) holder;
            WifiBean wifiBean = wifiBeans.get(position);
            wifiholder.mTvwifiname.setText(wifiBean.getWifiName());
            // Levels 1 to 4 each pick one signal drawable; any other level sets no image in this
            // switch.
            switch (wifiBean.getLevel()) {
                case 1:
                    wifiholder.mIvwifilevel.setImageResource(R.drawable.elsanix_single_5x);
                    break;
                case 2:
                    wifiholder.mIvwifilevel.setImageResource(R.drawable.elsanix_four);
                    break;
                case 3:
                    wifiholder.mIvwifilevel.setImageResource(R.drawable.elsanix_trhree_n);
                    break;
                case 4:
                    wifiholder.mIvwifilevel.setImageResource(R.drawable.elsanix_low);
                    break;
            }
            // Networks with no password show the free badge and an open lock; every other cipher
            // type hides the badge and shows a closed lock.
            if (WifiUtils.getCipherType(wifiBean.getCapabilities()) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS) {
                wifiholder.mLlIsfree.setVisibility(View.VISIBLE);
                wifiholder.mIvLock.setImageResource(R.drawable.elsanix_unlock);
            } else {
                wifiholder.mLlIsfree.setVisibility(View.GONE);
                wifiholder.mIvLock.setImageResource(R.drawable.elsanix_lock);
            }

            // This must follow the cipher check: a network whose connected flag is 1 gets the open
            // lock even when it needs a password.
            if (wifiBean.getConneted() == 1) {
                wifiholder.mIvLock.setImageResource(R.drawable.elsanix_unlock);
            }

            // A new listener is made on each bind, so a recycled row never keeps the previous
            // row's bean.
            wifiholder.itemView.setOnClickListener(new WifiItemClickListener(wifiholder, wifiBean));


            // Both branches set the colour and the label visibility, so a recycled row never
            // carries over the connected look of its previous entry.
            if (wifiBean.getState() == 1) {
                wifiholder.mTvwifiname.setTextColor(activity.getResources().getColor(R.color.txtColor));
                wifiholder.tvwificonnected.setVisibility(View.VISIBLE);
            } else {
                wifiholder.mTvwifiname.setTextColor(activity.getResources().getColor(R.color.wishwifitxt_black));
                wifiholder.tvwificonnected.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same item layout into the same holder type, so ad entries
        // (type 2) are drawn as ordinary Wi-Fi rows.
        if (viewType == 1) {
            View mainView = LayoutInflater.from(activity).inflate(R.layout.item_enter, parent, false);
            return new WifiListAdapter.WifiViewHolder(mainView);
        } else {
            View mainView = LayoutInflater.from(activity).inflate(R.layout.item_enter, parent, false);
            return new WifiListAdapter.WifiViewHolder(mainView);
        }
    }

    public class WifiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvwificonnected)
        public TextView tvwificonnected;
        @BindView(R.id.tvwifiname)
        public TextView mTvwifiname;
        @BindView(R.id.ivLock)
        public ImageView mIvLock;
        @BindView(R.id.llIsfree)
        public ViewGroup mLlIsfree;
        @BindView(R.id.ivwifilevel)
        public ImageView mIvwifilevel;

        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through WifiListAdapter$WifiViewHolder_ViewBinding; a
            // missing view or a wrong type in item_enter fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
