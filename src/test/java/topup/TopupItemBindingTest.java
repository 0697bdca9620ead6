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

import app.databinding.GuideBinding;
import databinding.TopupItemBinding;

/** The top-up layouts give their bindings the views they bind; a product row shows the product's coins, bonus and price, and follows its selection. */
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

    @Test
    public void subscriptionDialogCloseIconIsBound() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.dialog_subscription_success, null, false);
        GuideBinding binding = new GuideBinding(null, root);
        assertEquals(R.id.ivClose, binding.ivIcon.getId());
    }
}
