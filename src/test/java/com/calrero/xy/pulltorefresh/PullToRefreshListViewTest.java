/*
 * Robolectric test that drives a PullToRefreshListView through its load-more footer. A listener
 * counts the onLoadMore calls while the footer is clicked. Rows are added to the adapter in
 * between, and refreshComplete and setHasMore decide whether the next click asks for another page.
 * The main looper is idled once before the status view and the footer are looked up.
 */
package com.calrero.xy.pulltorefresh;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calrero.xy.R;
import com.calrero.xy.pulltorefresh.loadmore.LoadMoreTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /** The next page is asked for once until the answer is in, never when there is no more; rows lift the empty view. */
    @Test
    public void loadsOnePageAtATimeAndRowsLiftTheEmptyView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        // A one-element array, so the anonymous listener can raise a count the test then reads.
        final int[] pages = new int[1];
        list.setOnPullRefrshLister(new PullToRefreshListView.OnPullRefreshListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
            }

            @Override
            public void onLoadMore(LoadMoreTarget target) {
                pages[0]++;
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new ArrayList<String>());
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.showEmptyView("暂时没有消息", -1);
        list.setHasMore(true);
        // Runs the work waiting on the main looper, so the empty view's shown state is settled
        // before it is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.findViewById(R.id.rl_status_view_layout).isShown());
        // The clickable footer is the grandparent of its text view.
        View footer = (View) list.findViewById(R.id.more_default_footer_text_view).getParent().getParent();

        footer.performClick();
        // This second click comes while the first request is still unanswered, so the count stays
        // at 1.
        footer.performClick();
        assertEquals(1, pages[0]);

        adapter.add("第一条");
        assertFalse(list.findViewById(R.id.rl_status_view_layout).isShown());
        // Ends the pending load, so the next click counts as page 2.
        list.refreshComplete();
        footer.performClick();
        assertEquals(2, pages[0]);

        list.setHasMore(false);
        // With no more pages, this click leaves the count at 2.
        footer.performClick();
        assertEquals(2, pages[0]);
    }
}
