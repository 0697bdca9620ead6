/*
 * Turns a banner page click into a BannerClickEvent of the clicked item and its position, and
 * hands it to the binding command's consumer; a null command or consumer drops the click.
 */
package bindingadapters;

import banner.BannerBindings;
import command.BannerClickEvent;
import command.BindingCommand;

import com.garrivio.novelenders.pojo.DiscoverBean;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener, BannerBindings.BannerCallback {
    public final BindingCommand presenter;//持有监听者引用
    @Override
    public void OnBannerClick(Object data, int position) {
        if(presenter!=null){
            // Each banner item must be a DiscoverBean, or this cast throws ClassCastException.
            BannerClickEvent event = new BannerClickEvent((DiscoverBean)data,position);
            if(presenter.consumer!=null){
                presenter.consumer.call(event);
            }
        }
    }

    public BannerClickListener(BindingCommand presenter, int position) {
        this.presenter = presenter;
    }
}
