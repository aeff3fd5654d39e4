/*
 * Shows network devices in a RecyclerView, one row per DeviceBean, with the device's name, IP, MAC
 * address and a note label. On each bind the adapter queries the DAO for a stored record with the
 * row's IP. In edit mode the row shows that stored note and an edit icon, and the icon's click
 * handler receives the holder, the stored record, the item and the position. Every view type
 * inflates the same row layout, and only DeviceViewHolder rows get filled in.
 */
package com.elsanix.partner.network.adpater;

import android.app.Activity;
import android.text.TextUtils;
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
import com.elsanix.partner.db.gen.DeviceBeanDao;
import com.elsanix.partner.entity.DeviceBean;

import listener.DeviceClickListener;

import java.util.ArrayList;
import java.util.List;

import dao.DaoSessionHolder;

/**
 * Rows come from the public dataList; callers must call a notify method after changing it,
 * since the adapter never does.
 */
public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public List<DeviceBean> dataList = new ArrayList();
    final public DeviceBeanDao deviceDao;

    public DeviceAdapter(Activity activity) {
        this.activity = activity;
        // The DAO is fetched once here and reused by every bind's query.
        deviceDao = DaoSessionHolder.getDaoSession().getDeviceBeanDao();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 2: ad item, 1: device item
        if (dataList.get(position).isAd()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceViewHolder) {

            // A null item skips binding, so a recycled holder keeps whatever it showed last.
            final DeviceAdapter.DeviceViewHolder mHolder = (DeviceAdapter.DeviceViewHolder) holder;
            DeviceBean device = dataList.get(position);
            if (device != null) {
                // Stored record for this IP, if any
                DeviceBean dbBean = deviceDao.queryBuilder().where(DeviceBeanDao.Properties.Ip.eq(device.getIp())).unique();
                // The listener is replaced on every bind because holders are recycled. It captures
                // the position as it was at bind time.
                mHolder.ivEdit.setOnClickListener(new DeviceClickListener(mHolder, dbBean, device, position));

                mHolder.tvDevicename.setText(device.getName());
                mHolder.tvDeviceip.setText("IP:" + device.getIp());
                mHolder.tvMacaddress.setText(device.getMac());
                if (device.isEdit()) {
                    // Edit mode falls back to the fixed placeholder label when no stored record
                    // matches the IP or the stored note is empty. For example, a stored note of ""
                    // shows the placeholder, while "Router" shows Router.
                    if(dbBean==null){
                        mHolder.tvTagname.setText("备注");
                    }else if (TextUtils.isEmpty(dbBean.getNote())) {
                        mHolder.tvTagname.setText("备注");
                    } else {
                        mHolder.tvTagname.setText(dbBean.getNote());
                    }

                    // This is set explicitly because a recycled holder may still have the icon
                    // GONE from an earlier non-edit row.
                    mHolder.ivEdit.setVisibility(View.VISIBLE);
                } else {
                    // Outside edit mode the label uses the item's own note rather than the stored
                    // one, and the icon is removed from layout.
                    mHolder.tvTagname.setText(device.getNote());
                    mHolder.ivEdit.setVisibility(View.GONE);
                }

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DeviceAdapter.DeviceViewHolder mHolder;
        // The view type is ignored, so ad items (type 2) also get a device row.
        switch (viewType) {
            default:
                // Passing false for attachToRoot lets RecyclerView add the view itself, while the
                // parent still supplies the layout params.
                mHolder = new DeviceAdapter.DeviceViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_device_list, parent, false));
                break;
        }
        return mHolder;

    }


    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_devicename)
        public TextView tvDevicename;
        @BindView(R.id.tv_tagname)
        public TextView tvTagname;
        @BindView(R.id.iv_edit)
        public ImageView ivEdit;

        @BindView(R.id.tv_deviceip)
        public TextView tvDeviceip;
        @BindView(R.id.tv_macaddress)
        public TextView tvMacaddress;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the annotated fields through the generated binding.
            ButterKnife.bind(this, itemView);
        }


    }


}
