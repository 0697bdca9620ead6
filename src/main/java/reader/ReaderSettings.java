package reader;

import android.content.SharedPreferences;

import com.garrivio.novelenders.widget.read.PageMode;

import app.notification.AppPreferences;

/**
 * The reader's stored settings (page mode, font size, background theme, night mode), read from the
 * app's settings file under the keys the reader writes them with.
 */
public final class ReaderSettings {
    public static final int DEFAULT_FONT_SIZE = 36;
    private static final ReaderSettings INSTANCE = new ReaderSettings();

    private ReaderSettings() {
    }

    public static ReaderSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppPreferences.getInstance().prefs;
    }

    /** The page mode saved as its ordinal under "shared_read_mode". */
    public PageMode getPageMode() {
        int ordinal = prefs().getInt("shared_read_mode", PageMode.SIMULATION.ordinal());
        PageMode[] modes = PageMode.values();
        return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : PageMode.SIMULATION;
    }

    public int getFontSize() {
        return prefs().getInt("read_font_size", DEFAULT_FONT_SIZE);
    }

    /** The 1-based background theme; "shared_read_bg" holds it zero-based. */
    public int getThemeIndex() {
        return prefs().getInt("shared_read_bg", 0) + 1;
    }

    public int getBackgroundTheme() {
        return getThemeIndex();
    }

    public int getBackgroundIndex() {
        return getThemeIndex();
    }

    public boolean isNight() {
        return prefs().getBoolean("night", false);
    }

    public boolean isNightMode() {
        return isNight();
    }

    /** In night mode the page keeps the night colours while a chosen day theme is only saved. */
    public boolean isColorLocked() {
        return isNight();
    }
}
