package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchCourseActivityTest extends CourseScreens {

    @Test
    public void keyboardSearchListsMatchesUpToTheLastPageAndAnEmptyOneIsRefused() {
        SearchCourseActivity search = open(SearchCourseActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.lv_search);

        enter(box, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        enter(box, "心");
        List<String> matches = Arrays.asList("心衰直播课", "冠心病的二级预防", "心脏术后康复");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(matches));
        // That page was the last: scrolled to the end, nothing more is asked for.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        enter(box, "直播");
        TestSupport.waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("心衰直播课", "慢阻肺公益直播")));
        TestSupport.click(rows(list).get(1));
        assertEquals("l6", started(search, CourseDetailsActivity.class).getStringExtra("id"));
    }

    private static void enter(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
