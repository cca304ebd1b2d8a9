/*
 * Checks course l1's details screen against the backend data. It covers the header texts, tab
 * titles, catalogue rows and their time, comments, collecting behind a login, and buying from an
 * empty and then a credited wallet. The screens come from CourseScreens' detail, catalogue and
 * controllerOf. After a change on the server, pausing and resuming the activity makes it show
 * fresh data, which the test polls for.
 */
package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.module.CollectBean;
import com.talsarex.bigdoctor.module.UserData;
import com.talsarex.bigdoctor.network.ApiWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest extends CourseScreens {

    @Test
    public void showsTheLessonItsCatalogueAndCommentsAndCollectingNeedsALogin() throws ParseException {
        CourseDetailsActivity detail = detail("l1");
        assertEquals("高血压规范诊疗", text(detail, R.id.tv_title));
        assertEquals("心血管 | 张明", text(detail, R.id.tv_name));
        assertEquals(Arrays.asList("目录", "评论"), titles(detail.findViewById(R.id.ll_tab)));
        assertEquals(Arrays.asList("第一讲 诊断标准", "第二讲 药物治疗", "第三讲 随访管理"),
                texts(catalogue(detail), R.id.tv_title));
        // A lesson is dated by its course's publishTime in the data file, 2024-01-01 00:00 UTC.
        assertEquals(1704067200000L, new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .parse(text(rows(catalogue(detail)).get(0), R.id.tv_time)).getTime());

        View follow = detail.findViewById(R.id.tv_follow);
        TestSupport.click(follow);
        // Signed out, tapping follow only starts LoginActivity.
        started(detail, LoginActivity.class);

        UserData user = TestSupport.signIn(server);
        // The comment is saved through the API rather than the screen, so only the detail screen's
        // reload is under test.
        TestSupport.await(ApiWrapper.getInstance().commentSave(user.userId, "3", "l1", "讲得很清楚", 5));
        // Resuming makes the comments tab pick up the saved comment.
        controllerOf(detail).pause().resume();
        TestSupport.waitFor(() -> texts(tab(detail, CommentListFragment.class), R.id.tv_content)
                .equals(Collections.singletonList("讲得很清楚")));

        TestSupport.click(follow);
        // The label flips once the collect request succeeds.
        TestSupport.waitFor(() -> "已收藏".equals(text(detail, R.id.tv_follow)));
        controllerOf(detail).pause().resume();
        // The count reloads on resume: 1 after collecting, then 0 after uncollecting.
        TestSupport.waitFor(() -> "1".equals(text(detail, R.id.tv_save_num)));
        TestSupport.click(follow);
        TestSupport.waitFor(() -> "收藏".equals(text(detail, R.id.tv_follow)));
        controllerOf(detail).pause().resume();
        TestSupport.waitFor(() -> "0".equals(text(detail, R.id.tv_save_num)));
    }

    @Test
    public void anEmptyWalletLeavesItUnpaidAndACreditedOneBuysIt() {
        TestSupport.signIn(server);
        CourseDetailsActivity detail = detail("l1");
        View buy = detail.findViewById(R.id.tv_buy);

        TestSupport.click(buy);
        // The dialog shows while the buy request runs, so its closing marks the request's end.
        Dialog request = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !request.isShowing());
        // After the refused payment the label keeps its price and the button stays enabled.
        assertEquals("购买（19.9)", text(detail, R.id.tv_buy));
        assertTrue(buy.isEnabled());
        assertEquals(Collections.emptyList(), bought());

        // Crediting exactly the price, 19.9, is enough to buy.
        server.credit(TestSupport.PHONE, 19.9);
        TestSupport.click(buy);
        TestSupport.waitFor(() -> "已购买".equals(text(detail, R.id.tv_buy)));
        // A bought course disables the button and the purchase count reads 1.
        assertFalse(buy.isEnabled());
        assertEquals("1", text(detail, R.id.tv_add_num));
        assertEquals(Collections.singletonList("l1"), bought());
    }

    /** The courses the purchases tab lists. */
    private static List<String> bought() {
        List<String> ids = new ArrayList<>();
        // Reads the first page of purchases straight from the API and keeps only the ids.
        for (CollectBean bean : TestSupport.await(ApiWrapper.getInstance().myBought(1, "2")).list) ids.add(bean.id);
        return ids;
    }
}
