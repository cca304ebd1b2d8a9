/*
 * Drives the expert screens against the test server. The home screen fills three lists and a
 * banner asynchronously, and each entry opens its detail. Search shows a short preview and a full
 * list. Expert e1's detail screen has six tabs, and following needs a login. Subscribing depends
 * on wallet credit. Until the user subscribes, asking, articles, lessons and comments only raise a
 * toast; after subscribing they open their screens. The last test posts a question and an answer.
 * detail, lessonsShown and showArticles wait for tab content that loads after the screen opens.
 */
package com.talsarex.bigdoctor.find.expert;

import static com.talsarex.bigdoctor.TestSupport.click;
import static com.talsarex.bigdoctor.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.CommentActivity;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.find.information.InformationListFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExpertScreensTest extends Screens {

    @Test
    public void homeShowsCarouselRecommendationsAndExpertsAndEachOpensItsDetail() {
        ExpertMainActivity main = open(ExpertMainActivity.class);
        RecyclerView experts = main.findViewById(R.id.lv_expert);
        RecyclerView courses = main.findViewById(R.id.lv_course);
        RecyclerView all = main.findViewById(R.id.lv_ask);
        // The banner's first child is taken to be its ViewPager; its adapter is set only once the
        // banner data arrives.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // All four sources load independently, so the wait covers every count together: 4 experts,
        // 3 courses, 7 entries and 2 banner pages.
        waitFor(() -> rows(experts).size() == 4 && rows(courses).size() == 3 && rows(all).size() == 7
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(asList("张明", "李华", "王芳", "赵强"), texts(experts, R.id.tv_name));
        assertEquals(asList("高血压规范诊疗", "儿童发热的家庭护理", "冠心病的二级预防"), texts(courses, R.id.tv_name));
        assertEquals(asList("￥19.9", "免费", "￥29.0"), texts(courses, R.id.tv_price));
        assertEquals(asList("张明", "李华", "王芳", "赵强", "张伟", "张丽", "张磊"), texts(all, R.id.tv_name));

        // The first banner page points at expert e2, a different expert from the first row of the
        // list.
        click(banner.getChildAt(0));
        assertOpens(main, ExpertDetailsActivity.class, "e2");
        tap(experts, R.id.tv_name, "王芳");
        assertOpens(main, ExpertDetailsActivity.class, "e3");
        tap(courses, R.id.tv_name, "儿童发热的家庭护理");
        assertOpens(main, CourseDetailsActivity.class, "l4");
        tap(all, R.id.tv_name, "张伟");
        assertOpens(main, ExpertDetailsActivity.class, "e5");
    }

    @Test
    public void searchShowsThreeMatchesMoreListsThemAllAndEmptyOrUnmatchedSearchesSaySo() {
        SearchExpertActivity screen = open(SearchExpertActivity.class);
        View results = screen.findViewById(R.id.ll_search);
        RecyclerView preview = screen.findViewById(R.id.lv_search);
        // A query of only spaces is refused with the same toast as an empty one.
        search(screen, "  ");
        assertEquals("搜索内容不能为空", toast());

        search(screen, "张");
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        // The preview shows three of the matches. The full list further down has four.
        assertEquals(asList("张明", "张伟", "张丽"), texts(preview, R.id.tv_name));
        tap(preview, R.id.tv_name, "张伟");
        assertOpens(screen, ExpertDetailsActivity.class, "e5");
        click(screen.findViewById(R.id.tv_more));
        SearchListActivity more = follow(screen, SearchListActivity.class);
        RecyclerView list = more.findViewById(R.id.lv_search);
        waitFor(() -> rows(list).size() == 4);
        assertEquals(asList("张明", "张伟", "张丽", "张磊"), texts(list, R.id.tv_name));
        tap(list, R.id.tv_name, "张磊");
        assertOpens(more, ExpertDetailsActivity.class, "e7");
        refreshesAgainAfterAFailure(list);

        // A query with no matches hides the results area and shows a toast.
        search(screen, "没有这个人");
        waitFor(() -> results.getVisibility() == View.GONE);
        assertEquals("无搜索结果", toast());
    }

    /** The detail screen of e1, its lesson tab filled. */
    private ExpertDetailsActivity detail() {
        // Waits for all six tabs and then for the lesson tab's rows, so callers can tap any tab
        // right away.
        ExpertDetailsActivity detail = open(ExpertDetailsActivity.class, "e1");
        waitFor(() -> ((TabLayout) detail.findViewById(R.id.ll_tag)).getTabCount() == 6);
        lessonsShown(detail);
        return detail;
    }

    private static void lessonsShown(ExpertDetailsActivity detail) {
        waitFor(() -> rows(tab(detail, ExpertLessonFragment.class)).size() == 2);
    }

    /** Shows the article tab, which loads when first shown. */
    private static void showArticles(ExpertDetailsActivity detail) {
        // Tab index 1 is the article tab. Its list stays empty until this tab is shown, and then
        // it loads three rows.
        click(((TabLayout) detail.findViewById(R.id.ll_tag)).getTabAt(1).view);
        waitFor(() -> rows(tab(detail, InformationListFragment.class)).size() == 3);
    }

    @Test
    public void detailShowsTheExpertAndSixTabsAndFollowingNeedsALoginAndCounts() {
        ExpertDetailsActivity detail = detail();
        assertEquals("张明", text(detail, R.id.tv_name));
        // A fresh expert starts with zero fans and zero subscribers.
        assertEquals("粉丝 0   |    订阅 0", text(detail, R.id.tv_num));
        assertEquals("订阅￥99.0/年", text(detail, R.id.tv_subscribe));
        assertEquals(asList("简介", "文章", "课程", "店铺", "问答", "讨论"), titles(detail.findViewById(R.id.ll_tag)));
        assertTrue(text(detail, R.id.tv_brief).startsWith("主任医师，从事心血管内科"));

        // Following while signed out starts the login screen instead of following.
        click(detail.findViewById(R.id.tv_follow));
        started(detail, LoginActivity.class);
        TestSupport.signIn(server);
        click(detail.findViewById(R.id.tv_follow));
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_follow)));
        // A second, freshly opened detail screen shows one fan, which proves the follow reached
        // the server and did not only change the label.
        assertEquals("粉丝 1   |    订阅 0", text(detail(), R.id.tv_num));
        // Tapping follow again unfollows.
        click(detail.findViewById(R.id.tv_follow));
        waitFor(() -> "关注".equals(text(detail, R.id.tv_follow)));
    }

    @Test
    public void anEmptyWalletLeavesItUnpaidAndShutAndACreditedOneSubscribes() {
        // Signed in, but the wallet has not been credited yet.
        TestSupport.signIn(server);
        ExpertDetailsActivity detail = detail();
        View subscribe = detail.findViewById(R.id.tv_subscribe);
        // The comment button is not inside the comment list, so it is found through the list's
        // parent view.
        View comment = ((View) tab(detail, CommentListFragment.class).getParent()).findViewById(R.id.tv_comment);
        click(subscribe);
        // Subscribing shows a request dialog that closes when the request ends. With no credit,
        // the price label stays and the button stays enabled.
        Dialog request = ShadowDialog.getLatestDialog();
        waitFor(() -> !request.isShowing());
        assertEquals("订阅￥99.0/年", text(detail, R.id.tv_subscribe));
        assertTrue(subscribe.isEnabled());

        click(detail.findViewById(R.id.tv_ask));
        assertEquals("请先去订阅", toast());
        showArticles(detail);
        tap(tab(detail, InformationListFragment.class), R.id.tv_title, "血压多少算高");
        assertEquals("请先去订阅", toast());
        tap(tab(detail, ExpertLessonFragment.class), R.id.tv_name, "1、高血压规范诊疗");
        assertEquals("请先去订阅", toast());
        click(comment);
        assertEquals("请先去订阅", toast());
        // None of the four gated taps above started a screen; each only showed the toast.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Credits 100 to the signed-in account, which covers the 99.0 yearly price.
        server.credit(TestSupport.PHONE, 100);
        click(subscribe);
        waitFor(() -> "粉丝 0   |    订阅 1".equals(text(detail, R.id.tv_num)));
        assertEquals("订阅成功！", toast());
        assertEquals("已订阅", text(detail, R.id.tv_subscribe));
        // Once subscribed, the button is disabled so the subscription cannot be bought twice.
        assertFalse(subscribe.isEnabled());
        // The lesson tab is waited on again before its row is tapped.
        lessonsShown(detail);
        showArticles(detail);
        tap(tab(detail, InformationListFragment.class), R.id.tv_title, "血压多少算高");
        assertOpens(detail, InfoDetailsActivity.class, "a1");
        tap(tab(detail, ExpertLessonFragment.class), R.id.tv_name, "1、高血压规范诊疗");
        assertOpens(detail, CourseDetailsActivity.class, "l1");
        click(((View) tab(detail, CommentListFragment.class).getParent()).findViewById(R.id.tv_comment));
        // The comment screen is started with type "2" once the user is a subscriber.
        assertEquals("2", started(detail, CommentActivity.class).getStringExtra("type"));
        click(detail.findViewById(R.id.tv_ask));
        Intent ask = started(detail, AskActivity.class);
        assertEquals("e1", ask.getStringExtra("id"));
        // The ask screen receives the expert id and showType 1.
        assertEquals(1, ask.getIntExtra("showType", 0));
    }

    @Test
    public void aSubscribersQuestionShowsInTheQaTabAndAnAnswerInItsListEmptyTextsAreRefused() {
        TestSupport.signIn(server);
        server.credit(TestSupport.PHONE, 100);
        // Buys the subscription directly through the API, so this test skips the subscribe dialog.
        TestSupport.await(ApiWrapper.getInstance().buyPay("e1", "张明", 99, "4"));
        ExpertDetailsActivity detail = open(ExpertDetailsActivity.class, "e1");
        waitFor(() -> "已订阅".equals(text(detail, R.id.tv_subscribe)));

        click(detail.findViewById(R.id.tv_ask));
        AskActivity ask = follow(detail, AskActivity.class);
        // tv_right_tip submits the text. An empty question is refused with a toast.
        click(ask.findViewById(R.id.tv_right_tip));
        assertEquals("问题不能为空！", toast());
        type(ask, R.id.et_content, "高血压要终身服药吗？");
        click(ask.findViewById(R.id.tv_right_tip));
        // A successful post finishes the ask screen.
        waitFor(ask::isFinishing);
        assertEquals("发表成功", toast());
        // The new question appears in the Q&A tab with no answers yet.
        RecyclerView questions = tab(detail, ExpertAskFragment.class);
        waitFor(() -> texts(questions, R.id.tv_content).equals(singletonList("高血压要终身服药吗？")));
        assertEquals(singletonList("0个回答"), texts(questions, R.id.tv_num));

        tap(questions, R.id.tv_content, "高血压要终身服药吗？");
        AskListActivity question = follow(detail, AskListActivity.class);
        assertEquals("高血压要终身服药吗？", text(question, R.id.tv_content));
        // The same ask screen is reused for answering, with its own empty-text toast and success
        // toast.
        click(question.findViewById(R.id.tv_ask));
        AskActivity answer = follow(question, AskActivity.class);
        click(answer.findViewById(R.id.tv_right_tip));
        assertEquals("回复不能为空！", toast());
        type(answer, R.id.et_content, "多数患者需要长期规律服药。");
        click(answer.findViewById(R.id.tv_right_tip));
        waitFor(answer::isFinishing);
        assertEquals("回复成功", toast());
        RecyclerView answers = question.findViewById(R.id.lv_content);
        waitFor(() -> texts(answers, R.id.tv_content).equals(singletonList("多数患者需要长期规律服药。")));
    }
}
