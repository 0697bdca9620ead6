/*
 * Inflates two reader layouts and hands each root to its generated binding class. For the cover
 * page, the fields are compared against the layout's view ids one by one. The top-up item binding
 * is given a product and re-run, then checked for the coin text, the bonus visibility and a change
 * of colour on selection.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's layouts give their bindings the views they bind. */
@RunWith(RobolectricTestRunner.class)
public class ReaderBindingsTest {
    @Test
    public void coverPageViewsAreBound() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_read_cover, null, false);
        BookItemBinding binding = new BookItemBinding(null, root);

        assertEquals(R.id.ivCover, binding.coverImage.getId());
        assertEquals(R.id.tvBookName, binding.bookNameText.getId());
        assertEquals(R.id.tvAuthor, binding.authorText.getId());
        assertEquals(R.id.bgView, binding.bgView.getId());
        assertEquals(R.id.appName, binding.appName.getId());
        // the layout tag only served to find the binding; the root keeps the binding instead
        assertNull(root.getTag());
    }

    @Test
    public void purchasePageProductShowsCoinsBonusAndSelection() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_topup_read_item, null, false);
        TopUpItemBindingImpl binding = new TopUpItemBindingImpl(null, root);
        ChargeProductBean product = new ChargeProductBean();
        product.setGoodCoin(500);
        product.setGoodGiving(0);
        binding.setProduct(product);
        // executePendingBindings applies the product at once; otherwise the binding would update
        // only on a later frame.
        binding.executePendingBindings();
        assertEquals("500", binding.tvCoins.getText().toString());
        // With a bonus of 0 the bonus label is INVISIBLE, not GONE, so it keeps its place in the
        // item's layout.
        assertEquals(View.INVISIBLE, binding.tvBonus.getVisibility());

        int unselected = binding.tvCoins.getCurrentTextColor();
        // Selection is an observable on the product, so setting it marks the binding dirty, and
        // the next executePendingBindings must change the coin colour.
        product.isSelected().set(true);
        binding.executePendingBindings();
        assertNotEquals(unselected, binding.tvCoins.getCurrentTextColor());
    }
}
