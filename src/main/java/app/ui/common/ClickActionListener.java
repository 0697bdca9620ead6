/*
 * Routes a click to one of eight targets, chosen by which constructor built the listener. Each
 * constructor stores its argument in target with a fixed type code, and onClick switches on that
 * code, casts target back and runs that target's action. The targets are player controls, a
 * settings-list row, a binding command, a video view, two dialogs and an ending view; the banner
 * adapter's code leads to no action. The discount dialog branch builds a MainActivity launch and
 * passes it through startFragmentActivity, which skips a null intent.
 */
package app.ui.common;

import app.analytics.Analytics;
import command.BindingCommand;
import app.discover.SeriesBannerAdapter;
import app.dialog.NewUserDiscountDialog;
import app.dialog.TopUpRetainDialog;
import app.notification.JsonParser;
import player.PlaybackController;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.garrivio.novelenders.exo.TikTokVideoView;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.widget.read.ReadEndingView;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ClickActionListener implements View.OnClickListener {
   /**
    * Type code set only by a constructor, telling onClick how to cast target; codes 0 to 7 are
    * used, and 7 is handled by the default branch.
    */
   public final int type;
   /**
    * Object the click acts on; its class always matches type because the constructors set both
    * fields together.
    */
   public final Object target;

   public ClickActionListener(ReadEndingView readEndingView) {
      this.type = 7;
      this.target = readEndingView;
   }

   public ClickActionListener(StyledPlayerControlView controlView) {
      this.type = 0;
      this.target = controlView;
   }

   public ClickActionListener(StyledPlayerControlView.Ii1ilIIl1ll_2 viewHolder) {
      this.type = 1;
      this.target = viewHolder;
   }

   public ClickActionListener(BindingCommand command) {
      this.type = 2;
      this.target = command;
   }

   public ClickActionListener(SeriesBannerAdapter adapter) {
      this.type = 6;
      this.target = adapter;
   }

   public ClickActionListener(TikTokVideoView videoView) {
      this.type = 3;
      this.target = videoView;
   }

   public ClickActionListener(NewUserDiscountDialog dialog) {
      this.type = 4;
      this.target = dialog;
   }

   public ClickActionListener(TopUpRetainDialog dialog) {
      this.type = 5;
      this.target = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         StyledPlayerControlView.iiL1lLIil1L1((StyledPlayerControlView)this.target, view);
         return;
      case 1:
         StyledPlayerControlView.Ii1ilIIl1ll_2 viewHolder = (StyledPlayerControlView.Ii1ilIIl1ll_2)this.target;
         StyledPlayerControlView controlView = viewHolder.outer;
         int position = viewHolder.getAdapterPosition();
         // The adapter position picks the action: row 0 and row 1 each pass a different field of
         // the outer view to ILllilIL, and any other position, including -1 for a detached holder,
         // dismisses i1LIL1IiIli.
         if (position == 0) {
            controlView.ILllilIL(controlView.ilil11llLlI);
            return;
         }

         if (position == 1) {
            controlView.ILllilIL(controlView.iLi1IL1iiI1I);
            return;
         }

         controlView.i1LIL1IiIli.dismiss();
         return;
      case 2:
         BindingCommand command = (BindingCommand)this.target;
         // A null command makes the click do nothing.
         if (command != null) {
            command.execute();
            return;
         }
         break;
      case 3:
         TikTokVideoView videoView = (TikTokVideoView)this.target;
         PlaybackController controller = videoView.getPlayerWrapper();
         // Toggles playback, pausing a playing player and starting it otherwise; with no
         // controller the click is ignored.
         if (controller != null) {
            if (controller.isPlaying()) {
               controller.getPlayer().pause();
               return;
            }

            controller.getPlayer().start();
            return;
         }
         break;
      case 4:
         NewUserDiscountDialog dialog = (NewUserDiscountDialog)this.target;
         Bundle extras = new Bundle();
         NewUserDiscountBean bean = dialog.discountBean;
         // Without a discount bean nothing is launched or logged.
         if (bean != null) {
            extras.putString("target", bean.getTarget());
            HashMap params = new HashMap();
            Map<String, Object> targetData = bean.getTargetData();
            if (targetData != null) {
               Iterable entries = targetData.entrySet();
               if (entries != null) {
                  Iterator iterator = entries.iterator();
                  int index = 0;

                  // Each target-data entry is copied twice: as a string extra under its own key
                  // via toString, and with its original value into params, which becomes the JSON
                  // in source_params. Keys must be Strings or the cast fails.
                  while(iterator.hasNext()) {
                     int next = index + 1;
                     if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                     }

                     Map.Entry entry = (Map.Entry)iterator.next();
                     extras.putString((String)entry.getKey(), entry.getValue().toString());
                     params.put(entry.getKey(), entry.getValue());
                     index = next;
                  }
               }
            }

            // These fixed keys are written after the entries, so they replace any same-named entry
            // from the target data, just as an entry named target replaces the value put before
            // the loop.
            extras.putString("second_page_source", "8");
            extras.putString("source_path", "news_dialog");
            extras.putString("source_params", JsonParser.toJson(params));
            Intent intent = new Intent(dialog.getContext(), MainActivity.class);
            intent.putExtras(extras);
            // The dialog itself is the Fragment that starts MainActivity with these extras; the
            // analytics event is logged after the launch call, with the whole bean as JSON.
            startFragmentActivity(dialog, intent);
            Analytics.InstanceHolder.INSTANCE.logAction("newcomerSpecialsClick", JsonParser.toJson(bean), "action_data", null);
            return;
         }
         break;
      case 5:
         TopUpRetainDialog retainDialog = (TopUpRetainDialog)this.target;
         TopUpRetainDialog.TopUpRetainListener listener = retainDialog.listener;
         // Closing goes only through the listener; with none set, the click has no effect.
         if (listener != null) {
            listener.close();
            return;
         }
         break;
      case 6:
         // the banner adapter click has no action
         break;
      default:
         // Reached by type 7, the read-ending view; onReadAgainClick runs only when a listener is
         // set.
         ReadEndingView.EndingListener readListener = ((ReadEndingView)this.target).listener;
         if (readListener != null) {
            readListener.onReadAgainClick();
         }
      }

   }

   /**
    * Logs a fixed message on every call, then starts the activity from the given fragment unless
    * the intent is null.
    */
   public static void startFragmentActivity(Fragment fragment, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      fragment.startActivity(intent);
   }
}
