package com.talsarex.bigdoctor.find.expert;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.find.FindScreens;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.information.InformationListFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExpertDetailsActivityTest extends FindScreens {

    /** The detail screen of e1, its lesson and store tabs filled. */
    private ExpertDetailsActivity detail() {
        ExpertDetailsActivity detail = open(ExpertDetailsActivity.class, "e1");
        TestSupport.waitFor(() -> ((TabLayout) detail.findViewById(R.id.ll_tag)).getTabCount() == 6);
        lessonsShown(detail);
        return detail;
    }

    private static void lessonsShown(ExpertDetailsActivity detail) {
        TestSupport.waitFor(() -> rows(tab(detail, ExpertLessonFragment.class)).size() == 2
                && rows(tab(detail, ExpertLesson2Fragment.class)).size() == 1);
    }

    /** Shows the article tab, which loads when first shown. */
    private static void showArticles(ExpertDetailsActivity detail) {
        TestSupport.click(((TabLayout) detail.findViewById(R.id.ll_tag)).getTabAt(1).view);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.waitFor(() -> rows(tab(detail, InformationListFragment.class)).size() == 3);
    }

    @Test
    public void showsTheExpertAndSixTabsAndFollowingNeedsALoginAndCounts() {
        ExpertDetailsActivity detail = detail();
        assertEquals("张明", text(detail, R.id.tv_name));
        assertEquals("粉丝 0   |    订阅 0", text(detail, R.id.tv_num));
        assertEquals("订阅￥99.0/年", text(detail, R.id.tv_subscribe));
        TabLayout tabs = detail.findViewById(R.id.ll_tag);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(asList("简介", "文章", "课程", "店铺", "问答", "讨论"), titles);
        assertEquals("主任医师，从事心血管内科临床工作二十年，擅长高血压与心力衰竭的诊治。", text(detail, R.id.tv_brief));

        TestSupport.click(detail.findViewById(R.id.tv_follow));
        started(detail, LoginActivity.class);

        TestSupport.signIn(server);
        TestSupport.click(detail.findViewById(R.id.tv_follow));
        TestSupport.waitFor(() -> "已关注".equals(text(detail, R.id.tv_follow)));
        assertEquals("粉丝 1   |    订阅 0", text(detail(), R.id.tv_num));

        TestSupport.click(detail.findViewById(R.id.tv_follow));
        TestSupport.waitFor(() -> "关注".equals(text(detail, R.id.tv_follow)));
        assertEquals("粉丝 0   |    订阅 0", text(detail(), R.id.tv_num));
    }

    @Test
    public void anEmptyWalletLeavesItUnpaidAndShutAndACreditedOneSubscribes() {
        TestSupport.signIn(server);
        ExpertDetailsActivity detail = detail();
        View subscribe = detail.findViewById(R.id.tv_subscribe);
        TestSupport.click(subscribe);
        Dialog request = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !request.isShowing());
        assertEquals("订阅￥99.0/年", text(detail, R.id.tv_subscribe));
        assertTrue(subscribe.isEnabled());

        TestSupport.click(detail.findViewById(R.id.tv_ask));
        assertEquals("请先去订阅", toast());
        showArticles(detail);
        tap(tab(detail, InformationListFragment.class), R.id.tv_title, "血压多少算高");
        assertEquals("请先去订阅", toast());
        tap(tab(detail, ExpertLessonFragment.class), R.id.tv_name, "1、高血压规范诊疗");
        assertEquals("请先去订阅", toast());
        tap(tab(detail, ExpertLesson2Fragment.class), R.id.tv_name, "冠心病的二级预防");
        assertEquals("请先去订阅", toast());
        TestSupport.click(detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentListFragment).findFirst().get().getView().findViewById(R.id.tv_comment));
        assertEquals("请先去订阅", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        server.credit(TestSupport.PHONE, 100);
        ((TabLayout) detail.findViewById(R.id.ll_tag)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab t) { System.out.println("DBGSEL " + t.getPosition()); new Throwable().printStackTrace(System.out); }
            public void onTabUnselected(TabLayout.Tab t) {}
            public void onTabReselected(TabLayout.Tab t) {}
        });
        TestSupport.click(subscribe);
        TestSupport.waitFor(() -> "粉丝 0   |    订阅 1".equals(text(detail, R.id.tv_num)));
        lessonsShown(detail);
        showArticles(detail);
        assertEquals("订阅成功！", toast());
        assertEquals("已订阅", text(detail, R.id.tv_subscribe));
        assertFalse(subscribe.isEnabled());

        tap(tab(detail, InformationListFragment.class), R.id.tv_title, "血压多少算高");
        assertOpens(detail, InfoDetailsActivity.class, "a1");
        tap(tab(detail, ExpertLessonFragment.class), R.id.tv_name, "1、高血压规范诊疗");
        assertOpens(detail, CourseDetailsActivity.class, "l1");
        tap(tab(detail, ExpertLesson2Fragment.class), R.id.tv_name, "冠心病的二级预防");
        assertOpens(detail, CourseDetailsActivity.class, "l5");
        TestSupport.click(detail.findViewById(R.id.tv_ask));
        Intent ask = started(detail, AskActivity.class);
        assertEquals("e1", ask.getStringExtra("id"));
        assertEquals(1, ask.getIntExtra("showType", 0));
    }
}
