/*
 * Drives the article, organisation and comment screens against the backend. article() opens
 * article a1 and waits until its header is bound. write() fills in the comment screen a host
 * started and feeds its result code back to that host. Each test then polls the host's list for
 * the new comment or reply. Collecting is checked by the resource id the collect icon was loaded
 * from.
 */
package com.talsarex.bigdoctor.comm;

import static com.talsarex.bigdoctor.TestSupport.click;
import static com.talsarex.bigdoctor.TestSupport.waitFor;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.fragment.CommentListFragment;
import com.talsarex.bigdoctor.find.expert.ExpertDetailsActivity;
import com.talsarex.bigdoctor.find.organ.OrganDetailsActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;
import com.talsarex.bigdoctor.view.RatingStarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest extends Screens {

    /** Article a1, its header filled. */
    private InfoDetailsActivity article() {
        InfoDetailsActivity screen = open(InfoDetailsActivity.class, "a1");
        RecyclerView list = screen.findViewById(R.id.lv_content);
        // Waiting for both rows and the bound title means later reads of the header see the loaded
        // article, not an empty row.
        waitFor(() -> !rows(list).isEmpty()
                && "血压多少算高".equals(((TextView) list.findViewById(R.id.tv_title)).getText().toString()));
        return screen;
    }

    private static int icon(InfoDetailsActivity screen) {
        // The shadow records which resource the drawable was created from, so icons compare by id.
        return shadowOf(((ImageView) screen.findViewById(R.id.shoucang_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void articleShowsInItsWebViewWithItsAuthorAndCollectingNeedsALogin() {
        InfoDetailsActivity screen = article();
        View head = screen.findViewById(R.id.lv_content);
        assertEquals("张明", text(head, R.id.tv_name));
        assertEquals("2024-01-05", text(head, R.id.tv_time));
        // The shadow keeps the last loadDataWithBaseURL call, so the page's HTML and base URL can
        // be checked without rendering.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) head.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL();
        assertNull(page.baseUrl);
        assertTrue(page.data.contains("诊室血压≥140/90 mmHg 即可诊断高血压"));
        click(head.findViewById(R.id.rl_head));
        assertOpens(screen, ExpertDetailsActivity.class, "e1");

        assertEquals(R.mipmap.shoucang_normal, icon(screen));
        click(screen.findViewById(R.id.shoucang_iv));
        // Signed out, the tap only starts LoginActivity, which started asserts.
        started(screen, LoginActivity.class);
        TestSupport.signIn(server);
        click(screen.findViewById(R.id.shoucang_iv));
        waitFor(() -> icon(screen) == R.mipmap.shoucang_press);
        // A newly opened screen still shows the pressed icon, so the collected state outlives the
        // screen that set it.
        InfoDetailsActivity again = article();
        assertEquals(R.mipmap.shoucang_press, icon(again));
        click(again.findViewById(R.id.shoucang_iv));
        waitFor(() -> icon(again) == R.mipmap.shoucang_normal);
    }

    /** Writes on the comment screen that the host started, empty first, and hands its result back. */
    private void write(Activity host, int stars, String text) {
        Intent request = started(host, CommentActivity.class);
        CommentActivity screen = open(CommentActivity.class, request);
        // An empty submit must only toast and keep the screen open.
        click(screen.findViewById(R.id.tv_right_tip));
        assertEquals("评论不能为空！", toast());
        RatingStarView bar = screen.findViewById(R.id.ll_bar);
        if (stars > 0) {
            // Each star cell is the smaller of a fifth of the inner width and the inner height.
            // With an inner width of 500 and height of 80, cell is min(100, 80) = 80, and 4 stars
            // gives x = left padding + 80 × 3.5 = left + 280, the centre of the fourth cell.
            float cell = Math.min((bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 5f,
                    bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom());
            float x = bar.getPaddingLeft() + cell * (stars - 0.5f), y = bar.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        type(screen, R.id.et_content, text);
        click(screen.findViewById(R.id.tv_right_tip));
        // The comment screen finishes once the server accepts the comment.
        waitFor(screen::isFinishing);
        // Robolectric does not deliver results by itself. This hands the host the request intent
        // and the comment screen's result code, with no data.
        shadowOf(host).receiveResult(request, shadowOf(screen).getResultCode(), null);
    }

    private static float stars(View row) {
        return ((RatingStarView) row.findViewById(R.id.ll_bar)).getRating();
    }

    @Test
    public void aRatedCommentOnAnOrganisationShowsInItsListAndAReplyInItsReplies() {
        TestSupport.signIn(server);
        OrganDetailsActivity organ = open(OrganDetailsActivity.class, "o1");
        RecyclerView comments = tab(organ, CommentListFragment.class);
        // The comment button lives in the list's parent, not in a row.
        click(((View) comments.getParent()).findViewById(R.id.tv_comment));
        write(organ, 4, "环境很好，挂号方便");
        waitFor(() -> texts(comments, R.id.tv_content).equals(singletonList("环境很好，挂号方便")));
        // The new comment is the only row and keeps its four stars.
        assertEquals(4f, stars(rows(comments).get(0)), 0);

        tap(comments, R.id.tv_content, "环境很好，挂号方便");
        // Tapping the comment started the thread screen, which follow opens.
        CommentListActivity thread = follow(organ, CommentListActivity.class);
        assertEquals("环境很好，挂号方便", text(thread, R.id.tv_content));
        click(thread.findViewById(R.id.tv_reply));
        write(thread, 0, "同意，服务也周到");
        RecyclerView replies = thread.findViewById(R.id.lv_content);
        waitFor(() -> texts(replies, R.id.tv_content).equals(singletonList("同意，服务也周到")));
    }

    @Test
    public void aRatedCommentOnAnArticleShowsUnderIt() {
        TestSupport.signIn(server);
        InfoDetailsActivity screen = article();
        RecyclerView list = screen.findViewById(R.id.lv_content);
        click(list.findViewById(R.id.tv_comment));
        write(screen, 3, "讲得很清楚");
        waitFor(() -> texts(list, R.id.tv_content).equals(singletonList("讲得很清楚")));
        // Row 0 of this list is the article header, so the comment is at index 1.
        assertEquals(3f, stars(rows(list).get(1)), 0);
    }
}
