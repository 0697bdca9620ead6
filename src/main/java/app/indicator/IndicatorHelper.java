package app.indicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import category.CategoryHelper;

/**
 * Drives tab strips that have no pager behind them: selecting an entry tells every attached strip
 * that the page at that position is now shown.
 */
public class IndicatorHelper implements CategoryHelper {
    public final List<MagicIndicator> indicators = new ArrayList<>();
    private int lastSelected = -1;

    @Override
    public void selectItem(int position) {
        if (lastSelected == position) {
            return;
        }
        for (MagicIndicator indicator : indicators) {
            indicator.onPageScrollStateChanged(2);
            indicator.onPageSelected(position);
            indicator.onPageScrolled(position, 0f, 0);
            indicator.onPageScrollStateChanged(0);
        }
        lastSelected = position;
    }
}
