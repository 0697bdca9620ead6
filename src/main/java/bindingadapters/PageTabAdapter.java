/*
 * Navigator adapter for a tab strip: it builds one title view per Integer entry in the list, plus
 * a single fixed-size line indicator. Each title view gets a click action that selects its index
 * through the category helper and then runs the optional page select command with that index.
 */
package bindingadapters;

import app.notification.DensityUtil;
import command.BindingCommand;

import android.content.Context;
import android.graphics.Color;

import com.garrivio.novelenders.widget.MyPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import category.CategoryHelper;

public class PageTabAdapter extends CommonNavigatorAdapter {
    public final CategoryHelper clickListener;
    public final BindingCommand pageSelectListener;
    public final List titles;

    public PageTabAdapter(List list, CategoryHelper pageSwitcher, BindingCommand bindingCommand) {
        this.titles = list;
        this.clickListener = pageSwitcher;
        this.pageSelectListener = bindingCommand;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Sizes are converted from dp so the line keeps its physical size; the corner radius is
        // half the height, which fully rounds the ends.
        float lineHeight = DensityUtil.dp2px(2.0f);
        float lineWidth = DensityUtil.dp2px(40.0f);
        indicator.setLineHeight(lineHeight);
        indicator.setLineWidth(lineWidth);
        // MODE_EXACTLY draws the line at the fixed 40dp width instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setRoundRadius(lineHeight / 2.0f);
        indicator.setColors(Color.parseColor("#151D2F"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        MyPagerTitleView myPagerTitleView = new MyPagerTitleView(context);
        // Each list entry must be an Integer; any other type throws ClassCastException here.
        myPagerTitleView.setText(((Integer) this.titles.get(i)).intValue());
        myPagerTitleView.setSelectedColor(-13421773);
        myPagerTitleView.setNormalColor(-6710887);
        myPagerTitleView.setPadding(DensityUtil.dp2px(10.0f), DensityUtil.dp2px(10.0f), DensityUtil.dp2px(10.0f), DensityUtil.dp2px(10.0f));
        myPagerTitleView.setTextSize(16.0f);
        // Style 1 is bold.
        myPagerTitleView.setTypeface(null, 1);
        myPagerTitleView.setOnClickListener(new ClickAction(this.clickListener, i, this.pageSelectListener));
        return myPagerTitleView;
    }
}
