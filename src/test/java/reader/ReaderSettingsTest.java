/*
 * Checks that ReaderSettings takes its values from the shared preferences on each call: defaults
 * before anything is stored, then the values written straight into the store. The same singleton
 * is used before and after the writes, so values read once must not be cached.
 */
package reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.constraintlayout.motion.widget.IntSetting;

import com.adjust.sdk.ILllilIL_2;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.widget.read.PageMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notification.AppPreferences;

/** The reader reads back the page mode, font size, theme and night mode the reading screen stores. */
@RunWith(RobolectricTestRunner.class)
public class ReaderSettingsTest {
    @Before
    public void setUp() {
        // AppContext must be set before ReaderSettings or AppPreferences is used.
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedReadingSettingsAreReadBack() {
        ReaderSettings settings = ReaderSettings.getInstance();
        // With nothing stored, the defaults are simulation paging, the default font size and theme
        // index 1.
        assertEquals(PageMode.SIMULATION, settings.getPageMode());
        assertEquals(ReaderSettings.DEFAULT_FONT_SIZE, settings.getFontSize());
        assertEquals(1, settings.getThemeIndex());

        SharedPreferences prefs = AppPreferences.getInstance().prefs;
        // The page mode is stored as the enum's ordinal, so SCROLL.ordinal() reads back as SCROLL.
        prefs.edit().putInt("shared_read_mode", PageMode.SCROLL.ordinal()).putInt("read_font_size", 40)
                .putBoolean("night", true).apply();
        // a theme is saved zero-based, the way the page loader saves it
        IntSetting.save(prefs, "shared_read_bg", ILllilIL_2.ILLllIiili(3));

        assertEquals(PageMode.SCROLL, settings.getPageMode());
        assertEquals(40, settings.getFontSize());
        assertEquals(3, settings.getBackgroundTheme());
        assertTrue(settings.isNightMode());
        // isColorLocked follows the night flag: true while night is on, false once it is turned
        // off.
        assertTrue(settings.isColorLocked());

        prefs.edit().putBoolean("night", false).apply();
        assertFalse(settings.isColorLocked());
    }
}
