/*
 * Hosts four content fragments in one container and switches between them from a navigation row of
 * four containers, each pairing an icon with a label. initView creates all four fragments once,
 * adds them together and shows only the first, so later switches hide and show the existing
 * instances instead of recreating them. A tab change comes either from a click routed through
 * onClick or from a ShowTabEvent on the EventBus, and both end in onTabItemSelected, which keeps
 * the enabled state of icons and labels in step with the visible fragment. The back key goes to a
 * double-press exit helper.
 */
package com.talsarex.bigdoctor.main;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.base.BaseActivity;
import com.talsarex.bigdoctor.main.fragment.BuyFragment;
import com.talsarex.bigdoctor.main.fragment.FindFragment;
import com.talsarex.bigdoctor.main.fragment.LookFragment;
import com.talsarex.bigdoctor.main.fragment.MineFragment;
import com.talsarex.bigdoctor.module.event.ShowTabEvent;
import com.talsarex.bigdoctor.service.DownLoadService;
import com.talsarex.bigdoctor.utils.DoubleClickExitUtil;
import com.talsarex.bigdoctor.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.ll_navigation_main)
    LinearLayout ll_navigation_main;
    @Bind(R.id.iv_navigation_main)
    ImageView iv_navigation_main;
    @Bind(R.id.tv_navigation_main)
    TextView tv_navigation_main;
    @Bind(R.id.ll_navigation_message)
    LinearLayout ll_navigation_message;
    @Bind(R.id.iv_navigation_message)
    ImageView iv_navigation_message;
    @Bind(R.id.tv_navigation_message)
    TextView tv_navigation_message;
    @Bind(R.id.ll_navigation_order)
    LinearLayout ll_navigation_order;
    @Bind(R.id.iv_navigation_order)
    ImageView iv_navigation_order;
    @Bind(R.id.tv_navigation_order)
    TextView tv_navigation_order;
    @Bind(R.id.ll_navigation_mine)
    LinearLayout ll_navigation_mine;
    @Bind(R.id.iv_navigation_mine)
    ImageView iv_navigation_mine;
    @Bind(R.id.tv_navigation_mine)
    TextView tv_navigation_mine;

    private FragmentManager fragmentManager;  //管理类
    /**
     * Holds the last transaction begun; the one opened in initView is committed by
     * setDefaultFragment, and each tab switch replaces it with a fresh one, since a committed
     * transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;  //事务类
    private DoubleClickExitUtil doubleClickExitUtil;

    /**
     * Created once in setDefaultFragment; onTabItemSelected dereferences all four, so it must not
     * run before that.
     */
    private FindFragment findFragment;
    private BuyFragment buyFragment;
    private LookFragment lookFragment;
    private MineFragment mineFragment;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // setDefaultFragment dereferences the bound navigation views, so they must already be set
        // when this runs.
        doubleClickExitUtil = new DoubleClickExitUtil(this);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        setDefaultFragment();
        // Registered once the fragments exist, since a stored ShowTabEvent is delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置默认Fragment
     */
    private void setDefaultFragment() {
        // Starting state matches onTabItemSelected(0): only the main tab's icon and label are
        // enabled.
        tv_navigation_main.setEnabled(true);
        iv_navigation_main.setEnabled(true);

        tv_navigation_message.setEnabled(false);
        iv_navigation_message.setEnabled(false);

        iv_navigation_mine.setEnabled(false);
        tv_navigation_mine.setEnabled(false);

        tv_navigation_order.setEnabled(false);
        iv_navigation_order.setEnabled(false);

        mineFragment=new MineFragment();
        findFragment=new FindFragment();
        buyFragment=new BuyFragment();
        lookFragment=new LookFragment();
        // All four go into the same container in one transaction and three are hidden before the
        // commit, so only findFragment shows at start and every instance stays alive for later
        // switching.
        fragmentTransaction.add(R.id.fl_content, findFragment);
        fragmentTransaction.add(R.id.fl_content, buyFragment);
        fragmentTransaction.add(R.id.fl_content, lookFragment);
        fragmentTransaction.add(R.id.fl_content, mineFragment);
        fragmentTransaction.show(findFragment);
        fragmentTransaction.hide(mineFragment);
        fragmentTransaction.hide(buyFragment);
        fragmentTransaction.hide(lookFragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.ll_navigation_main, R.id.ll_navigation_message, R.id.ll_navigation_order,
            R.id.ll_navigation_mine})
    protected void onClick(View view) {
        // Maps each container id to the index onTabItemSelected expects, e.g. the order container
        // gives 2 and shows lookFragment; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_navigation_main:
                onTabItemSelected(0);
                break;
            case R.id.ll_navigation_message:
                onTabItemSelected(1);
                break;
            case R.id.ll_navigation_order:
                onTabItemSelected(2);
                break;
            case R.id.ll_navigation_mine:
                onTabItemSelected(3);
                break;
        }
    }

    /**
     * Index 0 to 3 selects findFragment, buyFragment, lookFragment or mineFragment; any other
     * index leaves all four hidden and every tab disabled.
     */
    private void onTabItemSelected(int position) {
        tv_navigation_main.setEnabled(false);
        iv_navigation_main.setEnabled(false);

        tv_navigation_message.setEnabled(false);
        iv_navigation_message.setEnabled(false);

        tv_navigation_order.setEnabled(false);
        iv_navigation_order.setEnabled(false);

        iv_navigation_mine.setEnabled(false);
        tv_navigation_mine.setEnabled(false);

        // Hiding all four first means the switch works without knowing which tab was showing
        // before.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.hide(mineFragment);
        fragmentTransaction.hide(buyFragment);
        fragmentTransaction.hide(lookFragment);
        fragmentTransaction.hide(findFragment);

        switch (position) {
            case 0:
                iv_navigation_main.setEnabled(true);
                tv_navigation_main.setEnabled(true);
                fragmentTransaction.show(findFragment);
                break;
            case 1:
                iv_navigation_message.setEnabled(true);
                tv_navigation_message.setEnabled(true);
                fragmentTransaction.show(buyFragment);
                break;
            case 2:
                iv_navigation_order.setEnabled(true);
                tv_navigation_order.setEnabled(true);
                fragmentTransaction.show(lookFragment);
                break;
            case 3:
                iv_navigation_mine.setEnabled(true);
                tv_navigation_mine.setEnabled(true);
                fragmentTransaction.show(mineFragment);
                break;
        }
        // Lets a switch go ahead even after the activity's state was saved, such as when an event
        // arrives late; that switch may then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the helper's return value decides whether the press is consumed; every
        // other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return doubleClickExitUtil.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 申请权限后启动下载服务
     */
    private void check(final String loadUrl) {
        // RxPermissions emits one Boolean that is true only when all four permissions are granted;
        // only then does the download service start with the given URL, otherwise a toast says the
        // permissions are not enabled.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            DownLoadService.startService(MainActivity.this, loadUrl);
                        } else {
                            ToastUtil.showToast("未开启权限！");
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it changes views and fragments; sticky delivery means an
     * event posted before registration still arrives, e.g. index 3 shows mineFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMain(ShowTabEvent showTabEvent) {
        onTabItemSelected(showTabEvent.getIndex());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops sticky events of every type, not only ShowTabEvent, so a later MainActivity does
        // not re-apply an old tab index when it registers.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
