/*
 * Binds a list of series and a banner adapter onto a Banner view inside a constraint layout root.
 * setVariable stores either value, sets its dirty bit and requests a rebind. executeBindings later
 * takes and clears the dirty flags under the object lock. It attaches the adapter, filled with the
 * list, only when both values are present, the list is non-empty and the banner has no adapter
 * yet. The constructor ends with invalidateAll, so a first pass always runs.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.discover.SeriesBannerAdapter;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerBinding extends SeriesBannerBinding {
   // bit 0: seriesList, bit 1: itemModel, bit 2: full invalidation
   public long dirtyFlags = -1L;

   public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root and fills a 2-slot array from the layout's binding tags: slot 0
      // is the root layout and slot 1 is the banner.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Banner) bindings[1]);
      // Clearing the lookup tag after mapping leaves the view without the binding marker that
      // mapBindings read.
      this.bannerView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Sets only bit 2, so the first executeBindings passes the mask check; while either variable
      // is still null, nothing is attached.
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   public void executeBindings() {
      long dirty;
      // Reading and resetting under the lock means a setVariable that runs during this pass leaves
      // its bit for the next pass instead of losing it.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      List<SeriesBean> seriesList = this.mSeriesList;
      BannerAdapter itemModel = this.mItemModel;
      // Mask 7 covers all three bits; for example, after only the adapter is set, dirty is 2 and
      // the block runs.
      if ((dirty & 7L) != 0L) {
         Banner banner = this.bannerView;
         // the adapter is attached only once, as soon as there is data to show
         if (itemModel != null && seriesList != null && banner.getAdapter() == null && !seriesList.isEmpty()) {
            itemModel.setDatas(seriesList);
            banner.setAdapter(itemModel);
            banner.setBannerGalleryEffect(20, 20);
         }
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Plain assignment rather than OR, because bit 2 already makes every check in
         // executeBindings pass.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      if (BR.videos == variableId) {
         // A value that is not a List throws ClassCastException here, before any flag is set.
         this.mSeriesList = (List) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(51);
         super.requestRebind();
         handled = true;
      } else if (BR.adapter == variableId) {
         this.mItemModel = (SeriesBannerAdapter) variable;
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(3);
         super.requestRebind();
         handled = true;
      } else {
         // Unknown ids return false so the caller can tell this layout has no such variable.
         handled = false;
      }

      return handled;
   }
}
