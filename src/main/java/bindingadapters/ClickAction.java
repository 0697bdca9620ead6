/*
 * Click listener whose behaviour is fixed by the constructor used. Kind 0 selects the category
 * item at the stored position, then runs the optional command with that same position. Any other
 * kind passes the banner adapter, its model data and the position to the shared banner click
 * handler.
 */
package bindingadapters;

import android.view.View;

import command.BindingCommand;

import com.youth.banner.adapter.BannerAdapter;

import category.CategoryHelper;

public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object extra;

    public ClickAction(CategoryHelper clickListener, int position, BindingCommand command) {
        this.kind = 0;
        this.target = clickListener;
        this.position = position;
        this.extra = command;
    }

    public ClickAction(BannerAdapter adapter, Object bannerModels, int position) {
        this.kind = 1;
        this.target = adapter;
        this.extra = bannerModels;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CategoryHelper thisAsListener = (CategoryHelper) target;
                int thisPosition = position;
                BindingCommand bindingCommand = (BindingCommand) extra;
                thisAsListener.selectItem(thisPosition);
                // The command may be null; the item is selected before this check, so selection
                // happens with or without a command.
                if (bindingCommand != null) {
                    bindingCommand.execute(thisPosition);
                }
                break;
            default:
                ClickDispatcher.bannerClick((BannerAdapter) target, extra, position);
                break;
        }
    }
}
