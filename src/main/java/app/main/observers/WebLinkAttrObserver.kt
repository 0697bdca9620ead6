/*
 * Opens the reader at the book and chapter returned by a web link attribution request. It passes a
 * fixed source path and JSON source params, then records in preferences that web link attribution
 * is preferred. A null result does nothing, and the activity start goes through the logging helper
 * below.
 */
package app.main.observers

import android.app.Activity
import android.content.Intent
import app.notification.AppPrefs
import app.notification.JsonUtils
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.WebLinkAttrBean
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.ui.read.ReadActivity
import com.safedk.android.utils.Logger
import io.reactivex.rxjava3.disposables.Disposable
import java.util.HashMap

class WebLinkAttrObserver(val activity: MainActivity) : HttpObserver<Any?>() {
    override fun addDispose(d: Disposable) {}
    override fun onRequestSuccess(obj: Any?) {
        val webLinkAttrBean = obj as WebLinkAttrBean?
        if (webLinkAttrBean != null) {
            // 跳转阅读页
            val intent = Intent(activity, ReadActivity::class.java)
            intent.putExtra("book_id", webLinkAttrBean.bookId)
            intent.putExtra("chapter_id", webLinkAttrBean.chapterId)
            intent.putExtra("source_path", "web_link_attr")
            val params: MutableMap<String?, Any?> = HashMap()
            // A null bookId is replaced by the string "0", so source_params always carries a
            // bookId entry.
            params["bookId"] = if (webLinkAttrBean.bookId != null) webLinkAttrBean.bookId else "0"
            intent.putExtra("source_params", JsonUtils.toJson(params))
            // The prefer_web_attribute flag below is written only on this path, after the start
            // request is made.
            startActivityLogged(activity, intent)

            // 标记优先使用WebLink归因
            AppPrefs.getInstance().preferences.edit().putBoolean("prefer_web_attribute", true).apply()
        }
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun startActivityLogged(activity: Activity, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
