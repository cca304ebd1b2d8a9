package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The course catalogue by category (CourseMainActivity) and the course search. */
@RunWith(RobolectricTestRunner.class)
public class CourseCatalogueTest extends CourseScreens {

    @Test
    public void tagRowsFilterTheGridAndACourseOpensItsDetail() {
        CourseMainActivity main = open(CourseMainActivity.class, new Intent());
        ViewGroup categories = main.findViewById(R.id.ll_tag_1);
        ViewGroup types = main.findViewById(R.id.ll_tag_2);
        ViewGroup prices = main.findViewById(R.id.ll_tag_3);
        RecyclerView grid = main.findViewById(R.id.lv_content);
        TestSupport.waitFor(() -> categories.getChildCount() == 4 && texts(grid, R.id.tv_name).size() == 7);

        tap(categories.getChildAt(1), "心血管", grid, "高血压规范诊疗", "心衰直播课", "冠心病的二级预防", "心脏术后康复");
        tap(types.getChildAt(2), "音频", grid, "冠心病的二级预防");
        tap(prices.getChildAt(1), "免费", grid);
        tap(prices.getChildAt(2), "收费", grid, "冠心病的二级预防");

        TestSupport.click(rows(grid).get(0));
        assertEquals("l5", started(main, CourseDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void keyboardSearchListsMatchesUpToTheLastPageAndAnEmptyOneIsRefused() {
        SearchCourseActivity search = open(SearchCourseActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.lv_search);

        enter(box, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        enter(box, "心");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("心衰直播课", "冠心病的二级预防", "心脏术后康复")));
        // That page was the last: scrolled to the end, nothing more is asked for.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        enter(box, "直播");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("心衰直播课", "慢阻肺公益直播")));
        TestSupport.click(rows(list).get(1));
        assertEquals("l6", started(search, CourseDetailsActivity.class).getStringExtra("id"));
    }

    private static void tap(View tag, String name, RecyclerView grid, String... shown) {
        assertEquals(name, ((TextView) tag).getText().toString());
        TestSupport.click(tag);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_name).equals(Arrays.asList(shown)));
    }

    private static void enter(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
