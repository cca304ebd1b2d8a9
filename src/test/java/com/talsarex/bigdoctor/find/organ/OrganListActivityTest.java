/*
 * Checks the organisation list and organisation o1's detail screen. Tags filter the list, and the
 * first tag starts selected with all three organisations shown. The detail screen fills an
 * information tab and a lesson tab asynchronously, and detail waits for both. Following needs a
 * login; once it is followed, a freshly opened detail screen shows the joined count.
 */
package com.talsarex.bigdoctor.find.organ;

import static com.talsarex.bigdoctor.TestSupport.click;
import static com.talsarex.bigdoctor.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;
import com.talsarex.bigdoctor.comm.fragment.InformationFragment;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;
import com.talsarex.bigdoctor.mine.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganListActivityTest extends Screens {

    /**
     * Opens o1 and waits for its name and both tabs' three rows, so callers can tap any row right
     * away.
     */
    private OrganDetailsActivity detail() {
        OrganDetailsActivity detail = open(OrganDetailsActivity.class, "o1");
        waitFor(() -> "仁和医院".equals(text(detail, R.id.tv_name))
                && rows(tab(detail, InformationFragment.class)).size() == 3
                && rows(tab(detail, OrganLessonFragment.class)).size() == 3);
        return detail;
    }

    @Test
    public void tagsFilterTheListAndTheDetailShowsItsTabsAndFollows() {
        OrganListActivity list = open(OrganListActivity.class);
        ViewGroup tags = list.findViewById(R.id.ll_tag);
        RecyclerView orgs = list.findViewById(R.id.lv_content);
        // Waits for the three tags and the three organisations to arrive. The first tag is
        // selected initially and shows every organisation.
        waitFor(() -> tags.getChildCount() == 3 && rows(orgs).size() == 3);
        assertTrue(tags.getChildAt(0).isSelected());
        assertEquals(asList("仁和医院", "心血管病学会", "儿童医院"), texts(orgs, R.id.tv_name));
        // The third tag narrows the list to one organisation, and the second tag narrows it to
        // two.
        click(tags.getChildAt(2));
        waitFor(() -> texts(orgs, R.id.tv_name).equals(asList("心血管病学会")));
        click(tags.getChildAt(1));
        waitFor(() -> texts(orgs, R.id.tv_name).equals(asList("仁和医院", "儿童医院")));
        tap(orgs, R.id.tv_name, "仁和医院");
        assertOpens(list, OrganDetailsActivity.class, "o1");

        // Opens o1 directly as a separate screen rather than following the tap, whose start was
        // only asserted.
        OrganDetailsActivity detail = detail();
        assertEquals("已加入0", text(detail, R.id.tv_num));
        assertEquals(asList("资讯", "课程", "讨论"), titles(detail.findViewById(R.id.ll_tab)));
        assertEquals(asList("血压多少算高", "春季哮喘如何预防", "术后心脏康复的三个阶段"),
                texts(tab(detail, InformationFragment.class), R.id.tv_title));
        assertEquals(asList("1、高血压规范诊疗", "2、哮喘患者的自我管理", "3、心脏术后康复"),
                texts(tab(detail, OrganLessonFragment.class), R.id.tv_name));
        tap(tab(detail, InformationFragment.class), R.id.tv_title, "血压多少算高");
        assertOpens(detail, InfoDetailsActivity.class, "a1");

        // Tapping follow while signed out starts the login screen.
        click(detail.findViewById(R.id.tv_right_tip));
        started(detail, LoginActivity.class);
        TestSupport.signIn(server);
        // After signing in, a lesson row opens the course detail screen.
        tap(tab(detail, OrganLessonFragment.class), R.id.tv_name, "1、高血压规范诊疗");
        assertOpens(detail, CourseDetailsActivity.class, "l1");
        click(detail.findViewById(R.id.tv_right_tip));
        waitFor(() -> "已关注".equals(text(detail, R.id.tv_right_tip)));
        // A newly opened detail screen shows one joined member, which confirms the follow on the
        // server.
        assertEquals("已加入1", text(detail(), R.id.tv_num));
        // A second tap on the same button unfollows.
        click(detail.findViewById(R.id.tv_right_tip));
        waitFor(() -> "关注".equals(text(detail, R.id.tv_right_tip)));
    }
}
