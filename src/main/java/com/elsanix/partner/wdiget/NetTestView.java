/*
 * Shows four speed tiers, each with an icon and a label, and three connecting lines between them.
 * setNetSpeed compares one value against fixed thresholds and marks the matching number of tiers
 * as reached. It only ever applies the reached drawable and colours and never resets them, so
 * tiers marked by an earlier call stay marked when a later call passes a lower speed.
 */
package com.elsanix.partner.wdiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.partner.R;

public class NetTestView extends LinearLayout {

    @BindView(R.id.iv_talk)
    public ImageView ivTalk;
    @BindView(R.id.iv_netplay)
    public ImageView ivNetplay;
    @BindView(R.id.iv_game)
    public ImageView ivGame;
    @BindView(R.id.iv_video)
    public ImageView ivVideo;
    @BindView(R.id.tv_talk)
    public TextView tvTalk;
    @BindView(R.id.tv_netplay)
    public TextView tvNetplay;
    @BindView(R.id.tv_game)
    public TextView tvGame;
    @BindView(R.id.tv_video)
    public TextView tvVideo;
    /**
     * There are only three line views, none for the first tier, so the lowest tier changes only
     * its icon and label.
     */
    @BindView(R.id.v_netplay)
    public View vNetplay;
    @BindView(R.id.v_game)
    public View vGame;
    @BindView(R.id.v_video)
    public View vVideo;

    public NetTestView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_net_test, this,true);
        ButterKnife.bind(this, view);
    }

    public NetTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_net_test, this,true);
        ButterKnife.bind(this, view);
    }


    /**
     * 设置网络速度
     */
    public void setNetSpeed(long netSpeed){
        // 256*1000 = 256000; any value below that, including zero or a negative value, marks only
        // the first tier.
        if(netSpeed < 256*1000){
            ivTalk.setBackgroundResource(R.drawable.bg_item_reached);
            tvTalk.setTextColor(getResources().getColor(R.color.net_text_reached));
        }else if(netSpeed < 768*1000){
            ivTalk.setBackgroundResource(R.drawable.bg_item_reached);
            ivNetplay.setBackgroundResource(R.drawable.bg_item_reached);
            tvTalk.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvNetplay.setTextColor(getResources().getColor(R.color.net_text_reached));
            vNetplay.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
        }else if(netSpeed < 1536*1024){
            ivTalk.setBackgroundResource(R.drawable.bg_item_reached);
            ivNetplay.setBackgroundResource(R.drawable.bg_item_reached);
            ivGame.setBackgroundResource(R.drawable.bg_item_reached);
            tvTalk.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvNetplay.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvGame.setTextColor(getResources().getColor(R.color.net_text_reached));
            vNetplay.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
            vGame.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
        }else{
            ivTalk.setBackgroundResource(R.drawable.bg_item_reached);
            ivNetplay.setBackgroundResource(R.drawable.bg_item_reached);
            ivGame.setBackgroundResource(R.drawable.bg_item_reached);
            ivVideo.setBackgroundResource(R.drawable.bg_item_reached);
            tvTalk.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvNetplay.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvGame.setTextColor(getResources().getColor(R.color.net_text_reached));
            tvVideo.setTextColor(getResources().getColor(R.color.net_text_reached));
            vNetplay.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
            vGame.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
            vVideo.setBackgroundColor(getResources().getColor(R.color.net_line_reached));
        }
    }
}
