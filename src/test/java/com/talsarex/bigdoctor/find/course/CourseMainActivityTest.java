package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseMainActivityTest extends CourseScreens {

    @Test
    public void tagRowsFilterTheGridAndACourseOpensItsDetail() {
        CourseMainActivity main = open(CourseMainActivity.class, new Intent());
        ViewGroup categories = main.findViewById(R.id.ll_tag_1);
        RecyclerView grid = main.findViewById(R.id.lv_content);
        TestSupport.waitFor(() -> categories.getChildCount() == 4 && texts(grid, R.id.tv_name).size() == 7);
        assertEquals("心血管", text(categories.getChildAt(1)));

        tapAndSee(categories.getChildAt(1), grid, "高血压规范诊疗", "心衰直播课", "冠心病的二级预防", "心脏术后康复");
        ViewGroup types = main.findViewById(R.id.ll_tag_2);
        assertEquals("音频", text(types.getChildAt(2)));
        tapAndSee(types.getChildAt(2), grid, "冠心病的二级预防");
        ViewGroup prices = main.findViewById(R.id.ll_tag_3);
        tapAndSee(prices.getChildAt(1), grid);
        tapAndSee(prices.getChildAt(2), grid, "冠心病的二级预防");

        TestSupport.click(rows(grid).get(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("l5", detail.getStringExtra("id"));
    }

    private static String text(android.view.View tag) {
        return ((android.widget.TextView) tag).getText().toString();
    }

    private static void tapAndSee(android.view.View tag, RecyclerView grid, String... names) {
        TestSupport.click(tag);
        List<String> expected = Arrays.asList(names);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_name).equals(expected));
    }
}
