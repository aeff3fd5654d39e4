/*
 * Shows a list of AppBean rows: the icon as the view background, the app name, and the flow
 * formatted by WifiUtils.formatFlow. Rows whose isAd is true get view type 2 and the rest get 1.
 * Both types inflate the same item_app_flow layout into TrafficViewHolder, so every row binds the
 * same way.
 */
package com.elsanix.partner.traffic;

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
import com.elsanix.partner.entity.AppBean;

import util.WifiUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public List<AppBean> appBeans = new ArrayList<>();


    public TrafficAdapter(Activity activity, List<AppBean> appBeans) {
        this.activity = activity;
        // Keeps the caller's list itself, replacing the field's initial empty list. Changes the
        // owner makes to that list appear after it calls a notify method.
        this.appBeans = appBeans;
    }

    @Override
    public int getItemCount() {
        return appBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (appBeans.get(position).isAd()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TrafficViewHolder) {
            TrafficViewHolder trafficViewHolder = (TrafficViewHolder) holder;
            AppBean appBean = appBeans.get(position);
            // setBackground stretches the drawable to the view's bounds instead of setting it as
            // the image content.
            trafficViewHolder.ivAppIcon.setBackground(appBean.getIcon());
            trafficViewHolder.tvAppName.setText(appBean.getAppName());
            trafficViewHolder.tvAppFlow.setText(WifiUtils.formatFlow(appBean.getFlow(), 2));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TrafficViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_app_flow, parent, false));
        } else {
            return new TrafficViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_app_flow, parent, false));
        }
    }


    public class TrafficViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app_icon)
        public ImageView ivAppIcon;
        @BindView(R.id.tv_app_name)
        public TextView tvAppName;
        @BindView(R.id.tv_app_flow)
        public TextView tvAppFlow;

        public TrafficViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the three fields from this row's itemView; each holder binds once, when it is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }

}
