/*
 * Drives the course catalogue's three tag rows and the course search against the backend data.
 * Each filter change is checked by the exact course names the grid ends up showing. The local tap
 * helper first checks a tag's label, so a wrong child index fails clearly rather than filtering by
 * something else. Searches go through the keyboard's enter key, and paging and refresh are checked
 * through the loading dialog.
 */
package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The course catalogue by category (CourseMainActivity) and the course search. */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest extends CourseScreens {

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void tagRowsFilterTheGridAndACourseOpensItsDetail() {
        CourseMainActivity main = open(CourseMainActivity.class);
        ViewGroup categories = main.findViewById(R.id.ll_tag_1);
        ViewGroup types = main.findViewById(R.id.ll_tag_2);
        ViewGroup prices = main.findViewById(R.id.ll_tag_3);
        RecyclerView grid = main.findViewById(R.id.lv_content);
        // Four category tags and seven unfiltered courses mean the first load is done.
        TestSupport.waitFor(() -> categories.getChildCount() == 4 && texts(grid, R.id.tv_name).size() == 7);
        // Laid out on the phone's screen, a grid cell has room for an eight-character name.
        grid.requestLayout();
        // Advancing the main looper clock lets the requested layout pass run at the configured
        // screen size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView name = row(grid, "冠心病的二级预防").findViewById(R.id.tv_name);
        // A Chinese character is one em wide.
        assertTrue(((View) name.getParent()).getWidth() >= 8 * name.getTextSize());

        // Filters combine. 心血管 leaves four courses, and adding 音频 narrows that to one.
        tap(categories.getChildAt(1), "心血管", grid, "高血压规范诊疗", "心衰直播课", "冠心病的二级预防", "心脏术后康复");
        tap(types.getChildAt(2), "音频", grid, "冠心病的二级预防");
        // Passing no names expects an empty grid.
        tap(prices.getChildAt(1), "免费", grid);
        tap(prices.getChildAt(2), "收费", grid, "冠心病的二级预防");

        // After 收费 the only row is 冠心病的二级预防, which opens as l5.
        opens(main, rows(grid).get(0), CourseDetailsActivity.class, "l5");

        // A filter whose load failed is loaded by a pull.
        failing(() -> TestSupport.click(types.getChildAt(0)));
        // The pull reloads with the tags now selected, including the type tag tapped while the
        // backend was down, and the grid shows three courses.
        pull(grid);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_name).equals(Arrays.asList("高血压规范诊疗", "心衰直播课", "冠心病的二级预防")));
    }

    @Test
    public void keyboardSearchListsMatchesUpToTheLastPageAndAnEmptyOneIsRefused() {
        SearchCourseActivity search = open(SearchCourseActivity.class);
        RecyclerView list = search.findViewById(R.id.lv_search);

        // Two spaces count as empty input and draw the toast.
        search(search, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search(search, "心");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("心衰直播课", "冠心病的二级预防", "心脏术后康复")));
        // That page was the last: scrolled to the end, nothing more is asked for.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        search(search, "直播");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("心衰直播课", "慢阻肺公益直播")));
        opens(search, rows(list).get(1), CourseDetailsActivity.class, "l6");
        // A pull after a failed pull must still start a request.
        refreshesAgainAfterAFailure(list);
    }

    private static void tap(View tag, String name, RecyclerView grid, String... shown) {
        // Guards that the child index points at the expected tag.
        assertEquals(name, ((TextView) tag).getText().toString());
        TestSupport.click(tag);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_name).equals(Arrays.asList(shown)));
    }
}
