package com.talsarex.bigdoctor.find.expert;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.TestSupport;
import com.talsarex.bigdoctor.find.FindScreens;
import com.talsarex.bigdoctor.find.course.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpertMainActivityTest extends FindScreens {

    @Test
    public void showsCarouselRecommendationsAndExpertsAndEachOpensItsDetail() {
        ExpertMainActivity main = open(ExpertMainActivity.class, new Intent());
        RecyclerView experts = main.findViewById(R.id.lv_expert);
        RecyclerView courses = main.findViewById(R.id.lv_course);
        RecyclerView all = main.findViewById(R.id.lv_ask);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        TestSupport.waitFor(() -> rows(experts).size() == 4 && rows(courses).size() == 3 && rows(all).size() == 7
                && banner.getAdapter() != null && banner.getAdapter().getCount() == 2);

        assertEquals(asList("张明", "李华", "王芳", "赵强"), texts(experts, R.id.tv_name));
        assertEquals(asList("高血压规范诊疗", "儿童发热的家庭护理", "冠心病的二级预防"), texts(courses, R.id.tv_name));
        assertEquals(asList("￥19.9", "免费", "￥29.0"), texts(courses, R.id.tv_price));
        assertEquals(asList("张明", "李华", "王芳", "赵强", "张伟", "张丽", "张磊"), texts(all, R.id.tv_name));

        TestSupport.click(banner.getChildAt(0));
        assertOpens(main, ExpertDetailsActivity.class, "e2");
        tap(experts, R.id.tv_name, "王芳");
        assertOpens(main, ExpertDetailsActivity.class, "e3");
        tap(courses, R.id.tv_name, "儿童发热的家庭护理");
        assertOpens(main, CourseDetailsActivity.class, "l4");
        tap(all, R.id.tv_name, "张伟");
        assertOpens(main, ExpertDetailsActivity.class, "e5");
        TestSupport.click(main.findViewById(R.id.tv_search));
        started(main, SearchExpertActivity.class);
    }
}
