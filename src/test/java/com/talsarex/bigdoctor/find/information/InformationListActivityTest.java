/*
 * Checks the information list screen. It has one tab per category, and each page is a fragment
 * whose list loads only when that tab is first shown. Tapping a title opens its detail screen. The
 * search screen lists the titles that match a query. page reads a page's list from the pager
 * adapter's fragment.
 */
package com.talsarex.bigdoctor.find.information;

import static com.talsarex.bigdoctor.TestSupport.click;
import static com.talsarex.bigdoctor.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsarex.bigdoctor.R;
import com.talsarex.bigdoctor.Screens;
import com.talsarex.bigdoctor.comm.InfoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationListActivityTest extends Screens {

    /**
     * Reads the list view of the fragment that the pager's adapter returns for the given position.
     */
    private static RecyclerView page(InformationListActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        return ((InformationListFragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(position)).getView().findViewById(R.id.lv_content);
    }

    @Test
    public void oneTabPerCategoryLoadedWhenFirstShownAndSearchByName() {
        InformationListActivity screen = open(InformationListActivity.class);
        TabLayout tabs = screen.findViewById(R.id.ll_tag);
        // Waits for the three category tabs and for the first page's two articles; only that first
        // page has loaded at this point.
        waitFor(() -> tabs.getTabCount() == 3 && rows(page(screen, 0)).size() == 2);
        assertEquals(asList("健康资讯", "医学前沿", "用药指南"), titles(tabs));
        assertEquals(asList("血压多少算高", "春季哮喘如何预防"), texts(page(screen, 0), R.id.tv_title));
        // The second page has not been shown yet, so it holds no rows.
        assertTrue(rows(page(screen, 1)).isEmpty());

        // Showing tab 1 triggers that page's load, which then fills two rows.
        click(tabs.getTabAt(1).view);
        waitFor(() -> rows(page(screen, 1)).size() == 2);
        assertEquals(asList("心衰治疗新进展", "术后心脏康复的三个阶段"), texts(page(screen, 1), R.id.tv_title));
        tap(page(screen, 1), R.id.tv_title, "心衰治疗新进展");
        assertOpens(screen, InfoDetailsActivity.class, "a3");

        click(screen.findViewById(R.id.tv_search));
        SearchInfoActivity search = follow(screen, SearchInfoActivity.class);
        // The query matches two titles, in the order the search returns them.
        search(search, "药");
        RecyclerView found = search.findViewById(R.id.lv_content);
        waitFor(() -> rows(found).size() == 2);
        assertEquals(asList("儿童退热药怎么选", "他汀类药物常见疑问"), texts(found, R.id.tv_title));
        tap(found, R.id.tv_title, "他汀类药物常见疑问");
        assertOpens(search, InfoDetailsActivity.class, "a5");
    }
}
