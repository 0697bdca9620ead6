/*
 * Builds the language picker. processLogic reads three parallel string-array resources (tags,
 * display names, display languages) into LanguageBean rows. Only a row whose tag exactly equals
 * the stored "prefer_language" value is marked selected. The list goes to vm.languageList and is
 * shown by LanguageAdapter. Tapping a row passes that row's language to
 * LocaleUtils.changeLanguage.
 */
package com.garrivio.novelenders.ui.settings;

import com.garrivio.novelenders.BR;
import app.notification.AppPreferences;
import app.notification.JsonParser;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import app.databinding.LanguageItemBinding2;
import app.databinding.ListToolbarBinding;

import com.adjust.sdk.ILllilIL_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LanguageBean;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.LocaleUtils;

import viewmodel.ListItemState;

import adapter.BaseRecyclerAdapter;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 语言
 */
public class LanguageFragment extends BaseFragment<ListToolbarBinding, ListItemState> {

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_language, BR.vm)
                .addBindingParam(BR.adapter, new LanguageAdapter(R.layout.item_language));
    }

    @Override
    public void initListeners() {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void processLogic() {
        // The three arrays are read by the same index i, so the display-name and display-language
        // arrays need at least as many entries as languageTags, or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] languageTags = AppContext.get().getResources().getStringArray(R.array.app_languages);
        String[] displayNames = AppContext.get().getResources().getStringArray(R.array.app_display_name);
        String[] displayLanguages = AppContext.get().getResources().getStringArray(R.array.app_display_language);
        ArrayList<LanguageBean> languageBeans = new ArrayList<>();
        AppPreferences appPreferences = AppPreferences.getInstance();
        // When no "prefer_language" is stored, the value from ILllilIL_2.IILlLlLL(1) is used
        // instead. The click handler uses the same fallback.
        String defaultLanguage = ILllilIL_2.IILlLlLL(1);
        String preferLanguage = appPreferences.prefs.getString("prefer_language", defaultLanguage);
        for (int i = 0; i < languageTags.length; i++) {
            String languageTag = languageTags[i];
            String displayName = displayNames[i];
            String displayLanguage = displayLanguages[i];
            // Selection uses an exact, case-sensitive string match, so a stored "en" does not
            // select a row tagged "en-US". Each row gets its own ObservableBoolean.
            languageBeans.add(new LanguageBean(new ObservableBoolean(languageTag.equals(preferLanguage)),
                    Locale.forLanguageTag(languageTag), languageTag, displayName, displayLanguage));
        }
        // Prints a marker line and the whole list as JSON to standard output every time the list
        // is built.
        System.out.println("language init\n");
        System.out.println(JsonParser.toJson(languageBeans));
        AdapterDataEntity<LanguageBean> adapterData = new AdapterDataEntity<>();
        adapterData.data = languageBeans;
        adapterData.pageIndex = 1;
        vm.languageList.setValue(adapterData);
    }

    public final class LanguageAdapter extends BaseRecyclerAdapter {

        public LanguageAdapter(int layoutResId) {
            super(layoutResId, null);

            onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The tapped row is found by position in the adapter's current data.
                    LanguageBean item = (LanguageBean) adapter.getData().get(position);
                    try {
                        String language = item.getLanguage();
                        // A null language falls back to the same default used in processLogic.
                        // Exceptions from the change are printed and not passed on.
                        LocaleUtils.changeLanguage(language == null ? ILllilIL_2.IILlLlLL(1) : language,
                                LanguageFragment.this.getContext(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            };
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            BaseDataBindingHolder holder = (BaseDataBindingHolder) baseViewHolder;
            LanguageBean dataObject = (LanguageBean) o;
            ((LanguageItemBinding2) holder.getDataBinding()).setLanguage(dataObject);
            ((LanguageItemBinding2) holder.getDataBinding()).executePendingBindings();

        }
    }

}
