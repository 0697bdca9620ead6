/*
 * Helpers for finding a live Activity, either the first alive entry in ActivityStackHolder or by
 * unwrapping a Context through its chain of base contexts.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.utils.ActivityStackHolder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ActivityUtils {
  //判断Activity是否活着
  public static boolean isActivityAlive(Activity context) {
    return context != null && !context.isFinishing() && !context.isDestroyed();
  }


  /**
   * 返回列表中第一个存活的Activity
   */
  public static Activity getTopActivity() {
    // Returns the first alive activity in the order getActivities yields them, or null if none is
    // alive.
    for (Activity activity : ActivityStackHolder.INSTANCE.getActivities()) {
      if (isActivityAlive(activity)) {
        return activity;
      }
    }
    return null;
  }

  @Nullable
  public static Activity getActivityFromContext(@NonNull Context context) {
    Activity activity = null;
    if (context != null) {
      ArrayList<Context> list = new ArrayList<>();
      // Stops at an Activity, at a DecorContext whose weak reference still holds one, or when the
      // chain ends or repeats.
      while (context instanceof ContextWrapper) {
        if (context instanceof Activity) {
          activity = (Activity) context;
          break;
        }
        //DecorContext 通过 mActivityContext 持有 Activity 的弱引用
        if (context.getClass().getName().equals("com.android.internal.policy.DecorContext")) {
          try {
            Field mActivityContextField = context.getClass().getDeclaredField("mActivityContext");
            mActivityContextField.setAccessible(true);
            activity = ((WeakReference<Activity>) mActivityContextField.get(context)).get();
          } catch (Exception e) {
            //反射失败时继续沿 base context 查找
            activity = null;
          }
          if (activity != null) {
            break;
          }
        }
        list.add(context);
        Context bc = ((ContextWrapper) context).getBaseContext();
        // The visited list stops the walk when a base context has already been seen.
        if (bc != null && !list.contains(bc)) {
          context = bc;
        } else {
          break;
        }
      }
    }
    // An activity that was found but is finishing or destroyed still yields null.
    if (isActivityAlive(activity))
      return activity;
    return null;
  }

}
