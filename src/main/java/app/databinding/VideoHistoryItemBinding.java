/*
 * Abstract binding for a video-history row, exposing cover, name, time, count and update views
 * plus a bindable VideoHistoryBean. Subclasses supply the views through the constructor and
 * implement setVideoHistory, which is where the bean is stored and the row is scheduled for
 * rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.video.VideoHistoryBean;

public abstract class VideoHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final TextView updateView;

    @Bindable
    public VideoHistoryBean videoHistory;

    public VideoHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverView, TextView nameView, TextView timeView, TextView countView, TextView updateView) {
        super(bindingComponent, root, localFieldCount);

        this.coverView = coverView;
        this.nameView = nameView;
        this.timeView = timeView;
        this.countView = countView;
        this.updateView = updateView;
    }

    public abstract void setVideoHistory(@Nullable VideoHistoryBean videoHistory);

}
