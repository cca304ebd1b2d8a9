/*
 * Each test signs in, seeds data with ApiWrapper calls to the test server, then reaches the screen
 * from the profile tab and checks its rows. tap and fromProfile chain a click with follow, so each
 * step returns the activity it just started; shownRow, row, opens and pull come from Screens. The
 * default time zone is captured when the test instance is built and restored after each test,
 * because the wallet test changes it.
 */
package com.talsarex.bigdoctor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.main.MainActivity;
import com.talsarex.bigdoctor.network.ApiWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile's lists: orders, wallet, recharge, follows and saved items of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest extends Screens {

    /**
     * The shared client used to seed purchases, follows and saved items before the screens load
     * them.
     */
    private final ApiWrapper api = ApiWrapper.getInstance();
    /**
     * Captured when the instance is built, before any test sets another zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TestSupport.signIn(server);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Taps a view and returns the screen it starts. */
    private <T extends Activity> T tap(Activity host, View view, Class<T> screen) {
        TestSupport.click(view);
        return follow(host, screen);
    }

    /** Opens an entry of the profile ("mine") tab from the bottom bar. */
    private <T extends Activity> T fromProfile(int entry, Class<T> screen) {
        // Opens a new MainActivity each time and switches to the profile tab first, so the entry
        // view exists when it is tapped.
        MainActivity main = open(MainActivity.class);
        TestSupport.click(main.findViewById(R.id.ll_navigation_mine));
        return tap(main, main.findViewById(entry), screen);
    }

    private static void showTab(Activity screen, int index) {
        // Clicks the tab's own view instead of selecting it in code, so the screen's tab listener
        // runs as it would on a real tap.
        TestSupport.click(((TabLayout) screen.findViewById(R.id.ll_tab)).getTabAt(index).view);
    }

    @Test
    public void ordersShowEachPurchaseWithItsStatusPageByPage() {
        // The credit has to cover every purchase made below from the balance.
        server.credit(TestSupport.PHONE, 400);
        // Eleven id and code pairs make eleven purchases, one more than the first page of 10 rows,
        // so the last order only appears after a second page loads.
        String[] wares = {"l1", "2", "l2", "2", "l3", "2", "e5", "4", "l5", "2", "l6", "2", "l7", "2",
                "e1", "4", "e2", "4", "e3", "4", "e4", "4"};
        for (int i = 0; i < wares.length; i += 2) {
            // Each pair is bought with an empty name and a price of 0; the rows below show what
            // the server returns for them.
            TestSupport.await(api.buyPay(wares[i], "", 0, wares[i + 1]));
        }
        OrderActivity orders = fromProfile(R.id.tv_order, OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.lv_order);
        View newest = shownRow(orders, "赵强");
        assertEquals("已支付", text(newest, R.id.tv_status));
        assertEquals("￥0.0", text(newest, R.id.tv_time));
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling toward the last loaded row and letting two seconds of main-looper time pass
        // starts loading the next page; the wait then expects 11 rows.
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Lays out the eleventh row so that shownRow can find it.
        list.scrollToPosition(10);
        View oldest = shownRow(orders, "高血压规范诊疗");
        assertEquals("已支付", text(oldest, R.id.tv_status));
        assertEquals("￥19.9", text(oldest, R.id.tv_time));
    }

    @Test
    public void walletShowsBalanceAndVipStateAndItsDetailListsRows() throws ParseException {
        // Fixes the default zone so the app's formatted time and the parser below use the same
        // zone; restoreZone undoes this.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        server.credit(TestSupport.PHONE, 100);
        TestSupport.await(api.buyPay("l1", "高血压规范诊疗", 19.9, "2"));
        WalletActivity wallet = fromProfile(R.id.tv_mallet, WalletActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_price);
        TestSupport.waitFor(() -> balance.getText().length() > 0);
        // 100 credited minus 19.9 spent gives 80.1.
        assertEquals("80.1", balance.getText().toString());
        assertEquals("去开通", text(wallet, R.id.tv_vip_time));
        assertEquals("开通", text(wallet, R.id.tv_open_vip));

        WalletListActivity detail = tap(wallet, wallet.findViewById(R.id.tv_right_tip), WalletListActivity.class);
        View recharge = shownRow(detail, "充值");
        assertEquals("+100.0元", text(recharge, R.id.tv_price));
        assertEquals("支付宝充值", text(recharge, R.id.tv_type));
        // The time of the top-up just made, in the phone's zone.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(recharge, R.id.tv_time)).getTime();
        // Allows two minutes of difference, because the shown time has minute precision and the
        // top-up happened moments earlier.
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 120000);
        View bought = shownRow(detail, "高血压规范诊疗");
        assertEquals("-19.9元", text(bought, R.id.tv_price));
        assertEquals("购买课题", text(bought, R.id.tv_type));
    }

    @Test
    public void rechargeChoosesAnAmountAndAPayChannel() {
        WalletActivity wallet = fromProfile(R.id.tv_mallet, WalletActivity.class);
        RechargeActivity recharge = tap(wallet, wallet.findViewById(R.id.btn_recharge), RechargeActivity.class);
        // The 100 amount is selected when the screen opens; tapping 20 moves the selection, so
        // only one amount is selected at a time.
        assertTrue(shownRow(recharge, "100").findViewById(R.id.tv_name).isSelected());
        assertFalse(shownRow(recharge, "20").findViewById(R.id.tv_name).isSelected());
        TestSupport.click(shownRow(recharge, "20"));
        TestSupport.waitFor(() -> shownRow(recharge, "20").findViewById(R.id.tv_name).isSelected());
        assertFalse(shownRow(recharge, "100").findViewById(R.id.tv_name).isSelected());

        ImageView alipay = recharge.findViewById(R.id.iv_zhifubao), wechat = recharge.findViewById(R.id.iv_wechat);
        // A channel's state is read from the resource its drawable was created from: the chosen
        // channel shows the selected icon and the other shows the normal icon.
        assertEquals(R.mipmap.select_icon_selected, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        TestSupport.click(recharge.findViewById(R.id.ll_wechat));
        assertEquals(R.mipmap.select_icon_selected, shadowOf(wechat.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.select_icon_normal, shadowOf(alipay.getDrawable()).getCreatedFromResId());

        TestSupport.click(recharge.findViewById(R.id.btn_recharge));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void followsListExpertsAndOrganisationsAndDropUnfollowedOnes() {
        TestSupport.await(api.followAdd("e1", "2"));
        TestSupport.await(api.followAdd("o1", "6"));
        FollowActivity follows = fromProfile(R.id.tv_follow, FollowActivity.class);
        View expert = shownRow(follows, "张明");
        // The row's parent is the experts list, kept so that it can be pulled to refresh after
        // switching tabs away and back.
        View list = (View) expert.getParent();
        opens(follows, expert, ExpertDetailsActivity.class, "e1");
        showTab(follows, 1);
        opens(follows, shownRow(follows, "仁和医院"), OrganDetailsActivity.class, "o1");

        // The unfollow is made only on the server, so the list is pulled to reload before the test
        // waits for the row to go.
        TestSupport.await(api.followDelete("e1"));
        showTab(follows, 0);
        pull(list);
        TestSupport.waitFor(() -> row(list, "张明") == null);
        showTab(follows, 1);
        // The organisation follow was not touched, so its row is still on the second tab.
        shownRow(follows, "仁和医院");
    }

    @Test
    public void savedListsCollectedCoursesAndArticles() {
        // Seeds one saved course and one saved article, one for each tab of the saved screen.
        TestSupport.await(api.collectAdd("l1", "3"));
        TestSupport.await(api.collectAdd("a1", "4"));
        SaveActivity saved = fromProfile(R.id.tv_save, SaveActivity.class);
        opens(saved, shownRow(saved, "高血压规范诊疗"), CourseDetailsActivity.class, "l1");
        showTab(saved, 1);
        opens(saved, shownRow(saved, "血压多少算高"), InfoDetailsActivity.class, "a1");
    }
}
