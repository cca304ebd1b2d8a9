package com.talsarex.bigdoctor.find.expert;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchExpertActivityTest extends FindScreens {

    private static void search(SearchExpertActivity screen, String text) {
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void showsThreeMatchesAndMoreListsThemAllEmptyOrUnmatchedSearchesSaySo() {
        SearchExpertActivity screen = open(SearchExpertActivity.class, new Intent());
        View results = screen.findViewById(R.id.ll_search);
        RecyclerView preview = screen.findViewById(R.id.lv_search);

        search(screen, "  ");
        assertEquals("搜索内容不能为空", toast());

        search(screen, "张");
        TestSupport.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(asList("张明", "张伟", "张丽"), texts(preview, R.id.tv_name));
        tap(preview, R.id.tv_name, "张伟");
        assertOpens(screen, ExpertDetailsActivity.class, "e5");

        TestSupport.click(screen.findViewById(R.id.tv_more));
        SearchListActivity more = follow(screen, SearchListActivity.class);
        RecyclerView list = more.findViewById(R.id.lv_search);
        TestSupport.waitFor(() -> rows(list).size() == 4);
        assertEquals(asList("张明", "张伟", "张丽", "张磊"), texts(list, R.id.tv_name));
        tap(list, R.id.tv_name, "张磊");
        assertOpens(more, ExpertDetailsActivity.class, "e7");

        search(screen, "没有这个人");
        TestSupport.waitFor(() -> results.getVisibility() == View.GONE);
        assertEquals("无搜索结果", toast());
    }
}
