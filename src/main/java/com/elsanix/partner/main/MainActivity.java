/*
 * Hosts the home screen: a bottom tab bar and a container that shows Fragment_Home. initViews sets
 * up the status bar and calls showHomeFragment. That method finds or creates the fragment, adds or
 * shows it, records it in currentFragment and highlights the Wi-Fi tab through updateBtn. The back
 * key must be pressed twice within two seconds to leave.
 */
package com.elsanix.partner.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.main.view.Fragment_Home;
import com.elsanix.partner.utils.eventbus.BindEventBus;

@BindEventBus
public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_home_tabwifi)
    public ImageView ivHomeTabwifi;
    @BindView(R.id.iv_home_tabnews)
    public ImageView ivHomeTabnews;
    @BindView(R.id.tv_home_tabwifi)
    public TextView tvHomeTabwifi;
    @BindView(R.id.tv_home_tabnews)
    public TextView tvHomeTabnews;
    @BindView(R.id.ll_tabs)
    public ViewGroup mllTabs;

    public Fragment_Home homeFragment;
    /**
     * The fragment now visible in fl_container; showHomeFragment hides it when swapping in the
     * home fragment.
     */
    public Fragment currentFragment;

    /**
     * Time of the last back press that showed the exit hint; 0 at start, so the first press always
     * shows it.
     */
    public long lastBackPressTime;

    /**
     * 打开主界面
     */
    public static void openBySplash(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        showHomeFragment();
    }

    public final void showHomeFragment() {
        // After the activity is recreated, the fragment manager may already hold the home fragment
        // under its class-name tag; reusing it avoids adding a second copy.
        if (homeFragment == null) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(Fragment_Home.class.getSimpleName());
            if (f != null && f instanceof Fragment_Home) {
                homeFragment = (Fragment_Home) f;
            } else {
                homeFragment = new Fragment_Home();
            }
        }

        // Already added: only a hidden fragment needs a show/hide transaction; a visible one is
        // left as is.
        if (homeFragment.isAdded()) {
            if (homeFragment.isHidden()) {
                // commitAllowingStateLoss lets the swap go through even after the activity's state
                // has been saved.
                getSupportFragmentManager().beginTransaction().show(homeFragment).hide(currentFragment).commitAllowingStateLoss();
                currentFragment = homeFragment;
            }
        } else {
            // Not yet added: add it under its class-name tag so the lookup above finds it later,
            // and hide the previous fragment if there is one.
            if (currentFragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, homeFragment, Fragment_Home.class.getSimpleName())
                        .hide(currentFragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, homeFragment, Fragment_Home.class.getSimpleName()).commitAllowingStateLoss();
            }
            currentFragment = homeFragment;
        }
        updateBtn(0);
    }

    @OnClick({R.id.ll_news, R.id.ll_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // News only logs an analytics event; it neither switches fragments nor calls
            // updateBtn.
            case R.id.ll_news:
                MobclickAgent.onEvent(this, "news.btn");
                break;
            case R.id.ll_wifi:
                MobclickAgent.onEvent(this, "wifi.tab");
                showHomeFragment();
                break;
            default:
                break;
        }
    }

    public void onHome() {
        showHomeFragment();
    }

    public void onNews() {

    }

    /**
     * 0 highlights the Wi-Fi tab and greys the news tab, 1 does the reverse, and any other value
     * leaves both tabs unchanged.
     */
    public void updateBtn(int position) {
        switch (position) {
            case 0:
                ivHomeTabwifi.setImageResource(R.drawable.ic_menu_wifi_s);
                ivHomeTabnews.setImageResource(R.drawable.ic_menu_news);
                tvHomeTabwifi.setTextColor(getResources().getColor(R.color.com_FF588DFF));
                tvHomeTabnews.setTextColor(getResources().getColor(R.color.com_FF808080));
                mllTabs.setBackgroundColor(getResources().getColor(R.color.com_FFFFFFFF, null));
                break;
            case 1:
                ivHomeTabnews.setImageResource(R.drawable.ic_menu_news_s);
                ivHomeTabwifi.setImageResource(R.drawable.ic_menu_wifi);
                tvHomeTabnews.setTextColor(getResources().getColor(R.color.com_FF588DFF));
                tvHomeTabwifi.setTextColor(getResources().getColor(R.color.com_FF808080));
                mllTabs.setBackgroundColor(getResources().getColor(R.color.com_FFFFFFFF, null));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curPressTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with lastBackPressTime 0 shows the hint and records
            // 10000. A press at 11500 is 1500 ms later, not over 2000, so it falls through to the
            // default back handling. A press at 12500 would show the hint again.
            if (curPressTime - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退回桌面", Toast.LENGTH_SHORT).show();
                lastBackPressTime = curPressTime;
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
