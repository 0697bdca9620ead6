package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;

import com.garrivio.novelenders.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's cover page layout gives its binding the cover, name and author views. */
@RunWith(RobolectricTestRunner.class)
public class ReadCoverBindingTest {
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
}
