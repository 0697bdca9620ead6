/*
 * Handles taps on book items for two hosts, told apart by kind and a stored owner that is cast
 * back to its fragment type. For the charts fragment, a tap on the gallery's selected item opens
 * that book's detail screen and logs an event, while a tap on any other item scrolls the gallery
 * to it. For the library fragment, a tap starts the reading activity for that book and logs an
 * action. Both branches build a bundle with the book id, a source path and JSON source parameters.
 */
package app.discover

import adapter2.BaseBindingAdapter
import adapter2.OnItemClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.ui.librarys.LibraryFragment
import com.garrivio.novelenders.ui.read.ReadActivity
import com.garrivio.novelenders.widget.GalleryLayoutManager
import com.safedk.android.utils.Logger
import app.notification.JsonUtils

/**
 * The constructor is private so kind and owner can only be paired through the typed constructors
 * below, which keeps the casts in onItemClick valid.
 */
class DiscoverItemClickListener private constructor(
    private val kind: Int,
    private val owner: Any
) :
    OnItemClickListener {

    constructor(fragment: ChartsFragment2) : this(0, fragment)

    constructor(fragment: LibraryFragment) : this(1, fragment)

    override fun onItemClick(adapter: BaseBindingAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as ChartsFragment2
                val layoutManager: GalleryLayoutManager = fragment.layoutManager
                // 点击当前选中项打开详情，否则滚动到该项
                if (layoutManager.selectedPosition == position) {
                    val data = adapter.data
                    // Gallery positions can exceed the data size, so they are wrapped: with 4
                    // items, position 9 reads index 1.
                    val dateIdx = position % (data?.size ?: 0)
                    val discoverBean = data?.get(dateIdx) as DiscoverBean
                    val bundle = Bundle()
                    bundle.putInt("book_id", discoverBean.getId())
                    bundle.putString("source_path", "mall_book")
                    // If building the JSON throws, the bundle goes without source_params and
                    // navigation still happens.
                    try {
                        val map: MutableMap<String, Any> = HashMap()
                        map["bookId"] = discoverBean.getId()
                        val tag: String? = discoverBean.getTag()
                        if (tag != null) map["tag"] = tag
                        map["order"] = discoverBean.getOrder()
                        bundle.putString("source_params", JsonUtils.toJson(map))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fragment.navigateSafely(R.id.action_discover2detail, bundle)
                    val params = HashMap<String, Any>()
                    val module = discoverBean.getTag()
                    if (module != null) {
                        params["module"] = module
                    }
                    // Unlike in the bundle, order is logged as a string.
                    params["order"] = discoverBean.getOrder().toString()
                    Analytics.EventTracker.instance.logEvent(
                        "mallBookClick", discoverBean.getId().toString()
                        , "book_id", params, null)
                } else {
                    layoutManager.smoothScrollToPosition(
                        fragment.headerState.recyclerView,
                        null,
                        position
                    )
                }
            }
            else -> {
                val `fragment` = owner as LibraryFragment
                // Here the position indexes the data directly, with no wrapping.
                val `bean` = adapter.data!![position] as DiscoverBean
                val `b` = Bundle()
                b.putInt("book_id", `bean`.getId())
                b.putString("source_path", "lib_banner")
                val `json`: MutableMap<String?, Any?> = HashMap()
                `json`["bookId"] = `bean`.getId()
                b.putString("source_params", JsonUtils.toJson(`json`))
                val `intent` =
                    Intent(fragment.context, ReadActivity::class.java)
                `intent`.putExtras(b)
                // The activity is started from the fragment itself, not through navigation as in
                // the charts branch.
                startFragmentActivity(fragment, `intent`)
                Analytics.EventTracker.instance.logAction("shelfRecommend",
                    bean.id.toString(),
                    "book_id",
                    fragment.pageTracker
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun startFragmentActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
