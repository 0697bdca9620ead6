/*
 * Holds typed references to one favourite-episode list row: a check box, an image, three text
 * views and the bindable episodeFav bean. A subclass implements setEpisodeFav to push that bean
 * into the views. Callers get an instance through inflate, which has DataBindingUtil build the row
 * from the item_my_video layout and choose the concrete binding class for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;

public abstract class ItemEpisodeFavBinding extends ViewDataBinding {
    public static final int EMPTY_ID = 0;
    @Bindable
    public EpisodeFavBean episodeFav;

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;

    /**
     * Passes localFieldCount to the ViewDataBinding base, which uses it to size its table of
     * observed fields. The kept views are stored once as final fields and never reassigned.
     */
    public ItemEpisodeFavBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox,
                                 ImageView imageView, ImageView extraImageView, TextView titleText,
                                 TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * The annotation allows null, so implementations must handle a row whose bean has been
     * cleared.
     */
    public abstract void setEpisodeFav(@Nullable EpisodeFavBean episodeFav);

    /**
     * Inflates the item_my_video row and returns its binding.
     */
    @NonNull
    public static ItemEpisodeFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding class that comes back is the one DataBindingUtil associates with the
        // item_my_video layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_my_video, root, attachToRoot);
    }
}
