package com.talsarex.bigdoctor.find.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CourseMainActivityTest extends CourseScreens {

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

    private static void tap(View tag, String name, RecyclerView grid, String... shown) {
        assertEquals(name, ((android.widget.TextView) tag).getText().toString());
        TestSupport.click(tag);
        TestSupport.waitFor(() -> texts(grid, R.id.tv_name).equals(Arrays.asList(shown)));
    }
}
