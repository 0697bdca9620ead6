/*
 * Binds the reading-settings popup to a ReadChapterViewModel ("vm") and a
 * ReadActivity.ReadSettingsProxy ("proxy"). Six LiveData values from the view model are observed:
 * theme mode, chapter name, night mode, font size, page turn and brightness. A change to one of
 * them sets its bit in dirtyFlags, and executeBindings then refreshes only the views whose mask
 * holds that bit. Clicks pass through eleven ClickListener objects into _internalCallbackOnClick,
 * which forwards them to the proxy's font-size, background and read-mode methods. dirtyFlags is
 * shared between the setters, the change callbacks and executeBindings, so it is read and written
 * only under synchronized(this).
 */
package databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ReadActivityBinding2;
import reader.ReaderSettings;
import bindingadapters.InputValueConsumer;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.read.ReadChapterViewModel;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.widget.ReadInterceptConstraintLayout;
import common.BrightnessHelper;
import app.notification.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import seekbarevents.SeekBarChangeEventObservable;

import java.util.Objects;

/**
 * Data binding for the reading-settings panel. It implements ClickCallback so that each
 * ClickListener built in the constructor routes its fixed id to _internalCallbackOnClick.
 */
public class PopupTextSettingBinding extends ReadActivityBinding2 implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. The views in slots 15 to 20
     * are handed to the superclass, but this class binds no expression to them.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tvBackground, 15);
        viewIdToIndex.put(R.id.tvFontSize, 16);
        viewIdToIndex.put(R.id.tvBrightness, 17);
        viewIdToIndex.put(R.id.readBg, 18);
        viewIdToIndex.put(R.id.tvReadMode, 19);
        viewIdToIndex.put(R.id.flowMode, 20);
    }

    @Nullable
    public final View.OnClickListener bgColorClickListener;
    @Nullable
    public final View.OnClickListener fontSizeLargeListener;
    @Nullable
    public final View.OnClickListener brightnessToggleListener;
    @Nullable
    public final View.OnClickListener nightModeToggleListener;
    @Nullable
    public final View.OnClickListener fontSizeDecreaseListener;
    @Nullable
    public final View.OnClickListener themeListener;
    @Nullable
    public final View.OnClickListener readModeListener;
    @Nullable
    public final View.OnClickListener themeListener2;
    @Nullable
    public final View.OnClickListener fontSizeIncreaseListener;
    @Nullable
    public final View.OnClickListener pageTurnListener;
    @Nullable
    public final View.OnClickListener pageTurnListener2;
    @NonNull
    public final ReadInterceptConstraintLayout interceptLayout;
    /**
     * Bits 1 to 32 mark the six observed LiveData values, matching local field ids 0 to 5. 64
     * marks a new view model, 128 a new proxy and 256 a full rebind from invalidateAll.
     */
    public long dirtyFlags;

    public PopupTextSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the view array; slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdToIndex));
    }

    private PopupTextSettingBinding(DataBindingComponent bindingComponent, View root, Object[] boundIds) {
        // The 6 passed here is the number of local observable slots, which is why
        // updateLiveDataRegistration only uses ids 0 to 5.
        super(bindingComponent, root, 6, (Flow) boundIds[20], (android.view.View) boundIds[7], (android.view.View) boundIds[8], (android.view.View) boundIds[9], (android.view.View) boundIds[10], (android.view.View) boundIds[11], (Flow) boundIds[18], (SeekBar) boundIds[2], (TextView) boundIds[15], (TextView) boundIds[17], (TextView) boundIds[5], (TextView) boundIds[16], (TextView) boundIds[13], (TextView) boundIds[14], (TextView) boundIds[12], (TextView) boundIds[1], (TextView) boundIds[19], (TextView) boundIds[4], (TextView) boundIds[6], (TextView) boundIds[3]);

        // The invalidateAll call at the end of the constructor replaces this value with 256.
        dirtyFlags = -1;
        // Each divider's tag matches the index its click passes to changeBackground. For example,
        // leftDivider "0" goes through id 4 to changeBackground(0), and centerDivider "4" goes
        // through id 8 to changeBackground(4).
        leftDivider.setTag("0");
        rightDivider.setTag("1");
        topDivider.setTag("2");
        bottomDivider.setTag("3");
        centerDivider.setTag("4");
        interceptLayout = (ReadInterceptConstraintLayout) boundIds[0];
        // Views that mapBindings found by their binding tags have those tags cleared here, or
        // replaced with the values that setCheckedState compares against.
        interceptLayout.setTag(null);
        progressSeekBar.setTag(null);
        captionText.setTag(null);
        // statusText "0", fontSizeText "1" and nextText "2" equal the values their clicks pass to
        // changeReadMode. The same views receive setCheckedState with the page-turn value.
        fontSizeText.setTag("1");
        nextText.setTag("2");
        statusText.setTag("0");
        backgroundText.setTag(null);
        brightnessText.setTag(null);
        themeText.setTag(null);
        detailText.setTag("2");
        setRootTag(root);
        // The second argument is the id that _internalCallbackOnClick switches on. Reusing an id sends two
        // views to the same action.
        bgColorClickListener = new ClickListener(this, 4);
        fontSizeLargeListener = new ClickListener(this, 8);
        brightnessToggleListener = new ClickListener(this, 7);
        nightModeToggleListener = new ClickListener(this, 9);
        fontSizeDecreaseListener = new ClickListener(this, 2);
        themeListener = new ClickListener(this, 5);
        readModeListener = new ClickListener(this, 3);
        themeListener2 = new ClickListener(this, 6);
        fontSizeIncreaseListener = new ClickListener(this, 1);
        pageTurnListener = new ClickListener(this, 10);
        pageTurnListener2 = new ClickListener(this, 11);
        // Schedules the first bind, in which every block of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setReadSettings(@Nullable ReadChapterViewModel readSettings) {
        this.readSettings = readSettings;
        synchronized (this) {
            // Bit 64 is in every LiveData mask, so a new view model re-registers and re-reads all
            // six LiveData values.
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ReadActivity.ReadSettingsProxy handler) {
        this.handler = handler;
        synchronized (this) {
            // No mask in executeBindings contains 128. The click callbacks read this.handler at
            // the moment of the click, so storing the new proxy is enough.
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A LiveData change that arrives
            // during this pass sets fresh bits, which then wait for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 声明变量
        int themeModeValue = 0;
        boolean isNightMode = false;
        boolean canIncreaseBrightness = false, canDecreaseBrightness = false;
        String currentPageContent = null;
        int pageTurnMode = 0;
        String currentBrightness = null;
        MutableLiveData<Integer> brightnessLiveData = null;

        int strokeColor = 0, primaryColor = 0, sliderTextColor = 0, backgroundColor = 0;
        Drawable progressThumb = null;
        Drawable progressDrawable = null;

        int centerFlagColor = 0, bottomFlagColor = 0, secondaryColor = 0, topFlagColor = 0, primaryFlagColor = 0;

        // With a null view model, every value below keeps its default: 0, false or null.
        ReadChapterViewModel viewModel = this.readSettings;

        // 383 is the sum of bits 1 to 64 plus 256, which is every trigger except the proxy bit.
        if ((dirtyFlags & 383L) != 0) {
            // Each inner mask is one LiveData bit plus 64 and 256. For example, 321 = 1 + 64 +
            // 256, so this block runs on a theme change, a new view model or a full rebind.
            if ((dirtyFlags & 321L) != 0) {
                LiveData<Integer> themeMode = viewModel != null ? viewModel.themeMode : null;
                // Registering under id 0 makes later changes to this LiveData arrive in
                // onFieldChange as local field 0.
                updateLiveDataRegistration(0, themeMode);

                // safeUnbox turns a null value into 0.
                themeModeValue = ViewDataBinding.safeUnbox(themeMode != null ? themeMode.getValue() : null);
            }

            if ((dirtyFlags & 322L) != 0) {
                LiveData<String> page = viewModel != null ? viewModel.chapterNameLive : null;
                updateLiveDataRegistration(1, page);

                if (page != null) {
                    currentPageContent = page.getValue();
                }
            }

            if ((dirtyFlags & 324L) != 0) {
                LiveData<Boolean> nightModeData = viewModel != null ? viewModel.nightMode : null;
                updateLiveDataRegistration(2, nightModeData);
                // A null night-mode value unboxes to false, which selects the day colors and
                // drawables.
                isNightMode = ViewDataBinding.safeUnbox(nightModeData != null ? nightModeData.getValue() : null);

                if ((dirtyFlags & 324L) != 0) {
                    if (isNightMode) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 524288L;
                    }
                }

                // These packed color ints and the two drawables chosen below are applied in the
                // block guarded by mask 324.
                backgroundColor = isNightMode ? -13882324 : -1315861;
                primaryColor = isNightMode ? -14803426 : -1;
                progressThumb = AppCompatResources.getDrawable(progressSeekBar.getContext(), isNightMode ? R.drawable.shape_seekbar_night : R.drawable.shape_seekbar);
                sliderTextColor = isNightMode ? -1973791 : -10066330;
                progressDrawable = isNightMode ? AppCompatResources.getDrawable(progressSeekBar.getContext(), R.drawable.seekbar_drawable_night) : AppCompatResources.getDrawable(progressSeekBar.getContext(), R.drawable.seekbar_drawable);
                strokeColor = isNightMode ? -10066330 : -2236963;
            }

            if ((dirtyFlags & 328L) != 0) {
                LiveData<Integer> brightnessData = viewModel != null ? viewModel.fontSize : null;
                updateLiveDataRegistration(3, brightnessData);

                Integer brightness = brightnessData != null ? brightnessData.getValue() : null;
                // String concatenation turns a null font size into the text "null", while
                // brightnessValue unboxes to 0.
                currentBrightness = "" + brightness;
                int brightnessValue = ViewDataBinding.safeUnbox(brightness);
                // Both enable flags come from the font size. At 24, decrease is off and increase
                // is on; at 50, increase is off and decrease is on; anywhere from 25 to 49, both
                // are on.
                canIncreaseBrightness = brightnessValue < 50;
                canDecreaseBrightness = brightnessValue > 24;
            }

            if ((dirtyFlags & 336L) != 0) {
                LiveData<Integer> pageTurnModeData = viewModel != null ? viewModel.pageTurn : null;
                updateLiveDataRegistration(4, pageTurnModeData);
                pageTurnMode = ViewDataBinding.safeUnbox(pageTurnModeData != null ? pageTurnModeData.getValue() : null);
            }

            if ((dirtyFlags & 352L) != 0) {
                // Kept outside this block so that the seek bar consumer below can write user input
                // back into the same LiveData.
                brightnessLiveData = viewModel != null ? viewModel.brightness : null;
                updateLiveDataRegistration(5, brightnessLiveData);
                Integer brightnessValue = brightnessLiveData != null ? brightnessLiveData.getValue() : null;
            }
        }

        // These fixed divider colors are computed only when bit 256 is set, that is, on a full
        // rebind.
        if ((dirtyFlags & 256L) != 0) {
            centerFlagColor = -2628660;
            bottomFlagColor = -2368827;
            secondaryColor = -1581612;
            topFlagColor = -3418141;
            primaryFlagColor = -591880;
        }

        if ((dirtyFlags & 321L) != 0) {
            // Every divider receives the same theme value and can tell itself apart by the tag set
            // in the constructor.
            ThemeBindingAdapters.setCheckedState(leftDivider, themeModeValue);
            ThemeBindingAdapters.setCheckedState(rightDivider, themeModeValue);
            ThemeBindingAdapters.setCheckedState(topDivider, themeModeValue);
            ThemeBindingAdapters.setCheckedState(bottomDivider, themeModeValue);
            ThemeBindingAdapters.setCheckedState(centerDivider, themeModeValue);
        }

        if ((dirtyFlags & 256L) != 0) {
            // The listeners are final fields created in the constructor, so attaching them once
            // per full rebind is enough.
            leftDivider.setOnClickListener(bgColorClickListener);
            ThemeBindingAdapters.setBackgroundStates(leftDivider, primaryFlagColor, 0, 0, primaryFlagColor, 0, 0, 0, 1.5F, ViewDataBinding.getColorFromResource(leftDivider, R.color.color_primary), 14, 0, 0, 0, 0, 0, 0, 0, 0, null);

            rightDivider.setOnClickListener(themeListener);
            ThemeBindingAdapters.setBackgroundStates(rightDivider, secondaryColor, 0, 0, secondaryColor, 0, 0, 0, 1.5F, ViewDataBinding.getColorFromResource(rightDivider, R.color.color_primary), 14, 0, 0, 0, 0, 0, 0, 0, 0, null);

            topDivider.setOnClickListener(themeListener2);
            ThemeBindingAdapters.setBackgroundStates(topDivider, topFlagColor, 0, 0, topFlagColor, 0, 0, 0, 1.5F, ViewDataBinding.getColorFromResource(topDivider, R.color.color_primary), 14, 0, 0, 0, 0, 0, 0, 0, 0, null);

            bottomDivider.setOnClickListener(brightnessToggleListener);
            ThemeBindingAdapters.setBackgroundStates(bottomDivider, bottomFlagColor, 0, 0, bottomFlagColor, 0, 0, 0, 1.5F, ViewDataBinding.getColorFromResource(bottomDivider, R.color.color_primary), 14, 0, 0, 0, 0, 0, 0, 0, 0, null);

            centerDivider.setOnClickListener(fontSizeLargeListener);
            ThemeBindingAdapters.setBackgroundStates(centerDivider, centerFlagColor, 0, 0, centerFlagColor, 0, 0, 0, 1.5F, ViewDataBinding.getColorFromResource(centerDivider, R.color.color_primary), 14, 0, 0, 0, 0, 0, 0, 0, 0, null);

            // fontSizeText, nextText and statusText call changeReadMode with 1, 2 and 0
            // respectively, through ids 10, 11 and 9.
            fontSizeText.setOnClickListener(pageTurnListener);
            nextText.setOnClickListener(pageTurnListener2);
            statusText.setOnClickListener(nightModeToggleListener);
            brightnessText.setOnClickListener(fontSizeDecreaseListener);
            themeText.setOnClickListener(readModeListener);
            detailText.setOnClickListener(fontSizeIncreaseListener);
        }

        if ((dirtyFlags & 324L) != 0) {
            // Everything in this block depends only on the night-mode flag. The three page-turn
            // options and detailText share one style, and the two font-size buttons share another.
            ThemeBindingAdapters.setNightMode(interceptLayout, isNightMode);

            progressSeekBar.setProgressDrawable(progressDrawable);
            progressSeekBar.setThumb(progressThumb);

            ThemeBindingAdapters.setBackgroundStates(fontSizeText, primaryColor, 0, 0, primaryColor, 0, 0, strokeColor, 0F, sliderTextColor, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(nextText, primaryColor, 0, 0, primaryColor, 0, 0, strokeColor, 0F, sliderTextColor, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(statusText, primaryColor, 0, 0, primaryColor, 0, 0, strokeColor, 0F, sliderTextColor, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);

            ThemeBindingAdapters.setBackgroundStates(brightnessText, backgroundColor, 0, 0, 0, 0, 0, 0, 0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(themeText, backgroundColor, 0, 0, 0, 0, 0, 0, 0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);

            ThemeBindingAdapters

                    .setBackgroundStates(detailText, primaryColor, 0, 0, primaryColor, 0, 0, strokeColor, 0F, sliderTextColor, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }

        if ((dirtyFlags & 352L) != 0) {
            SeekBar seekBar = this.progressSeekBar;
            try {
                Intrinsics.checkNotNullParameter(seekBar, "$this$changeEvents");
                // A new observable and consumer are created every time this block runs, which
                // happens on a brightness change, a new view model or a full rebind.
                new SeekBarChangeEventObservable(seekBar).subscribe(new InputValueConsumer(seekBar, brightnessLiveData));
                Objects.requireNonNull(ReaderSettings.getInstance());
                // a stored value of -1 means no reading brightness was saved, fall back to the system brightness
                int brightness = AppPreferences.getInstance().preferences.getInt("shared_read_brightness", -1);
                if (brightness == -1) {
                    try {
                        // Reads the system brightness setting through the content resolver. If
                        // that setting is missing, the catch below uses 0.
                        brightness = Settings.System.getInt(AppContext.getContext().getContentResolver(), "screen_brightness");
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        brightness = 0;
                    }
                }
                // The maximum is set before the progress because SeekBar clamps progress to its
                // current maximum. Setting the progress first could cut it down to the old limit.
                seekBar.setMax(BrightnessHelper.getMaxBrightness());
                seekBar.setProgress(brightness);
            } catch (Exception e) {}
        }

        if ((dirtyFlags & 328L) != 0) {
            // captionText shows the font size value, not the brightness.
            TextViewBindingAdapter.setText(captionText, currentBrightness);
            // brightnessText sends adjustFontSize(-2) and themeText sends adjustFontSize(2), so
            // each is disabled once the size reaches its bound.
            brightnessText.setEnabled(canDecreaseBrightness);
            themeText.setEnabled(canIncreaseBrightness);
        }

        if ((dirtyFlags & 336L) != 0) {
            // The three page-turn views receive the same mode, and their tags "1", "2" and "0"
            // distinguish them.
            ThemeBindingAdapters.setCheckedState(fontSizeText, pageTurnMode);
            ThemeBindingAdapters.setCheckedState(nextText, pageTurnMode);
            ThemeBindingAdapters.setCheckedState(statusText, pageTurnMode);
        }

        if ((dirtyFlags & 322L) != 0) {
            // backgroundText is bound to the view model's chapterNameLive LiveData.
            TextViewBindingAdapter.setText(backgroundText, currentPageContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains set, including bits set after the last
        // executeBindings pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View firstArg) {
        // The ids here are the second constructor argument of each ClickListener.
        switch (id) {
            case 1: {

                // The proxy is read at click time. Clicks that come before setHandler, or after it
                // is set to null, do nothing.
                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    Objects.requireNonNull(handler);
                }
                break;
            }
            case 2: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    // For example, with a font size of 30, a tap on brightnessText (id 2) asks the
                    // proxy to adjust by -2.
                    handler.adjustFontSize(-2);
                }
                break;
            }
            case 3: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.adjustFontSize(2);
                }
                break;
            }
            case 4: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    // Ids 4 to 8 map to background indices 0 to 4 in order.
                    handler.changeBackground(0);
                }
                break;
            }
            case 5: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeBackground(1);
                }
                break;
            }
            case 6: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeBackground(2);
                }
                break;
            }
            case 7: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeBackground(3);
                }
                break;
            }
            case 8: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeBackground(4);
                }
                break;
            }
            case 9: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    // Ids 9 to 11 map to read modes 0 to 2. The result returns through the
                    // pageTurn LiveData and setCheckedState.
                    handler.changeReadMode(0);
                }
                break;
            }
            case 10: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeReadMode(1);
                }
                break;
            }
            case 11: {

                ReadActivity.ReadSettingsProxy handler = this.handler;
                boolean handlerExist = handler != null;
                if (handlerExist) {

                    handler.changeReadMode(2);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, and 256 is in every mask tested by
            // executeBindings, so the next pass refreshes everything.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case sets bit 1 shifted
        // left by that id; for example, brightness (id 5) sets 32, which triggers the 352 block.
        switch (localFieldId) {
            case 0:
                return onChangeReadSettingsThemeMode((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeReadSettingsPageNumber((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeReadSettingsNightMode((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeReadSettingsFontSize((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeReadSettingsPageTurn((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeReadSettingsBrightness((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReadSettingsThemeMode(MutableLiveData<Integer> themeMode, int fieldId) {
        // fieldId 0 is the whole-object change that LiveData observation reports. Returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadSettingsPageNumber(MutableLiveData<String> pageNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadSettingsNightMode(MutableLiveData<Boolean> nightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadSettingsFontSize(MutableLiveData<Integer> fontSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadSettingsPageTurn(MutableLiveData<Integer> pageTurn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadSettingsBrightness(MutableLiveData<Integer> brightness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variables other than vm and proxy are rejected by returning false. A value of the wrong
        // type fails at the cast.
        if (BR.vm == variableId) {
            setReadSettings((ReadChapterViewModel) value);
        } else if (BR.proxy == variableId) {
            setHandler((ReadActivity.ReadSettingsProxy) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
