/*
 * Binds Fragment_Home's views from its inflated layout after the base fragment's own bindings.
 * Each view is found by id and cast to its declared type. Some go into fragment fields, a few only
 * into locals, and some are looked up only to receive clicks. Every click handler funnels into the
 * fragment's single onClick(View), so the fragment must tell the sources apart by the view it
 * receives.
 */
package com.elsanix.partner.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Fragment_Home_ViewBinding extends BaseFragment_ViewBinding {
  @UiThread
  public Fragment_Home_ViewBinding(final Fragment_Home target, View source) {
    // Runs first so the base class binds its fields before the ones below.
    super(target, source);

    target.tvHomeName = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeName, "field 'tvHomeName'"), R.id.tvHomeName, "field 'tvHomeName'", TextView.class);
    // One variable is reused for each view that both fills a field and takes a click, so the
    // listener goes on the same view that was cast.
    View view;
    // The description string appears in the exception thrown when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.llHomeQuicken, "field 'llHomeQuicken' and method 'onClick'");
    target.llHomeQuicken = Utils.castView(view, R.id.llHomeQuicken, "field 'llHomeQuicken'", ViewGroup.class);
    // DebouncingOnClickListener drops other debounced clicks that arrive before the main thread
    // next runs its message queue, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.llShowlist = Utils.castView(Utils.findRequiredView(source, R.id.llShowlist, "field 'llShowlist'"), R.id.llShowlist, "field 'llShowlist'", LinearLayout.class);
    // tvWarn is kept only in a local, so the fragment gets no reference; the lookup still fails
    // binding if the view is missing or is not a TextView.
    TextView tvWarn;
    tvWarn = Utils.castView(Utils.findRequiredView(source, R.id.tvWarn, "field 'tvWarn'"), R.id.tvWarn, "field 'tvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOpenwifi, "field 'tvOpenwifi' and method 'onClick'");
    target.tvOpenwifi = Utils.castView(view, R.id.tvOpenwifi, "field 'tvOpenwifi'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'"), R.id.llEmpty, "field 'llEmpty'", ViewGroup.class);
    // The same holds for ivHomeIcon and, below, tvMore: no field is set, but their clicks still
    // reach onClick.
    ImageView ivHomeIcon;
    view = Utils.findRequiredView(source, R.id.ivHomeIcon, "field 'ivHomeIcon' and method 'onClick'");
    ivHomeIcon = Utils.castView(view, R.id.ivHomeIcon, "field 'ivHomeIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHomeRefresh = Utils.castView(Utils.findRequiredView(source, R.id.ivHomeRefresh, "field 'ivHomeRefresh'"), R.id.ivHomeRefresh, "field 'ivHomeRefresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlRefresh, "field 'rlRefresh' and method 'onClick'");
    target.rlRefresh = Utils.castView(view, R.id.rlRefresh, "field 'rlRefresh'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHomeRefresh = Utils.castView(Utils.findRequiredView(source, R.id.tvHomeRefresh, "field 'tvHomeRefresh'"), R.id.tvHomeRefresh, "field 'tvHomeRefresh'", TextView.class);
    TextView tvMore;
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
    tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWifiState = Utils.castView(Utils.findRequiredView(source, R.id.ivWifiState, "field 'ivWifiState'"), R.id.ivWifiState, "field 'ivWifiState'", ImageView.class);
    TextView tvFreeHint;
    tvFreeHint = Utils.castView(Utils.findRequiredView(source, R.id.tvFreeHint, "field 'tvFreeHint'"), R.id.tvFreeHint, "field 'tvFreeHint'", TextView.class);
    // rlContainer is stored as a plain View with no cast, so any view type with this id fits.
    target.rlContainer = Utils.findRequiredView(source, R.id.rlContainer, "field 'rlContainer'");
    target.flContent = Utils.castView(Utils.findRequiredView(source, R.id.flContent, "field 'flContent'"), R.id.flContent, "field 'flContent'", ViewGroup.class);
    // The four entries from here on are bound only for clicks; the fragment holds no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.rlFreeTask, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGetWifi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFixWifi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQuickClean, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
