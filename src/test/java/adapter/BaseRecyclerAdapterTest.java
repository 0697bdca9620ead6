/*
 * Checks, under Robolectric, that a click on a row of a BaseRecyclerAdapter reaches a listener
 * assigned straight to its onItemClickListener field. An anonymous adapter with an empty convert
 * shows two strings, a RecyclerView inside an activity lays both rows out, and a click on the
 * second row must record that row's item.
 */
package adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void aRowClickReachesTheListenerSetAsAField() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the list inflates its rows, which take their styling from the
        // activity.
        activity.setTheme(R.style.AppTheme);
        BaseRecyclerAdapter<String, BaseViewHolder> adapter =
                new BaseRecyclerAdapter<String, BaseViewHolder>(R.layout.loading_dialog, new ArrayList<>(Arrays.asList("a", "b"))) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                    }
                };
        List<Object> clicked = new ArrayList<>();
        // The listener reads the item through the adapter it is handed, so what gets recorded is
        // the row's data rather than its view.
        adapter.onItemClickListener = (a, view, position) -> clicked.add(a.getData().get(position));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(400, 800));
        activity.setContentView(root);
        // Measuring and laying out by hand makes the RecyclerView create its row views now;
        // without this, getChildAt would find no children to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        // Child 1 is the second row, whose item is "b"; if the listener never ran, the list would
        // stay empty.
        list.getChildAt(1).performClick();

        assertEquals(List.of("b"), clicked);
    }
}
