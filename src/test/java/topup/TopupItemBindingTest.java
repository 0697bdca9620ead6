package topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.TopupItemBinding;

/** A top-up product row shows the product's coins, bonus and price, and follows its selection. */
@RunWith(RobolectricTestRunner.class)
public class TopupItemBindingTest {
    @Test
    public void productRowShowsCoinsBonusPriceAndSelection() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_topup_item, null, false);
        TopupItemBinding binding = new TopupItemBinding(null, root);
        ChargeProductBean product = new ChargeProductBean();
        product.setGoodCoin(700);
        product.setGoodGiving(100);
        binding.setItem(product);
        binding.executePendingBindings();
        assertEquals("700", binding.title.getText().toString());
        assertEquals(View.VISIBLE, binding.bonus.getVisibility());
        // the price waits for Google Play's details
        assertEquals("~", binding.price.getText().toString());

        int unselected = binding.title.getCurrentTextColor();
        product.isSelected().set(true);
        binding.executePendingBindings();
        assertNotEquals(unselected, binding.title.getCurrentTextColor());
    }
}
