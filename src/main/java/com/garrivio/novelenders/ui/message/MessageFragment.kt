/*
 * Lists the user's messages with paging and turns message taps into navigation. The adapter is a
 * field handed to data binding. processLogic and the adapter's load-more listener both call
 * vm.loadMessages. Item taps go to ActionDispatcher and child-view taps go to EventRouter, and
 * both are built with this fragment. openReadPage and navigate2 are public ways to start the
 * reader or route a page name to a screen. Setting up the listeners also clears the app-wide
 * hasNewMessage flag.
 */
package com.garrivio.novelenders.ui.message

import com.garrivio.novelenders.BR
import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.checkin.CheckInDialog
import bindingadapters.ClickDispatcher
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.MessageBean
import com.garrivio.novelenders.ui.main.MainActivity
import com.garrivio.novelenders.ui.read.ReadActivity
import com.garrivio.novelenders.ui.topup.TopupActivity
import com.garrivio.novelenders.ui.web.WebViewActivity
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity
import com.garrivio.novelenders.utils.AppContext
import app.util.toInt
import app.databinding.ListBinding2
import app.databinding.MessageItemBinding
import app.databinding.StatusTextBinding
import app.dispatch.ActionDispatcher
import json.toJson
import loadmore.LoadMoreFooter
import loadmore.LoadMoreModule as LoadMoreSupport
import app.message.MessageViewModel
import baseadapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import app.dispatch3.EventRouter
import app.viewmodel.AppViewModel

class MessageFragment : BaseFragment<ListBinding2, MessageViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_message, BR.vm)
            .addBindingParam(BR.adapter, messageAdapter)
            .addBindingParam(BR.proxy, ClickProxy())
    }

    /**
     * Has no members, yet it is still bound as the proxy variable.
     */
    inner class ClickProxy

    override fun detectiveLightMode(): Boolean {
        return false
    }

    override fun initListeners() {
        // Both dispatchers receive this fragment, so they can call its public navigation methods.
        messageAdapter.onItemClickListener = ActionDispatcher(this)
        messageAdapter.setOnItemChildClickListener(EventRouter(this))


        val appViewModel = getApplicationScopeViewModel(AppViewModel::class.java)
        // postValue delivers the change on the main thread later, not at once. Opening the list
        // therefore marks new messages as seen.
        appViewModel.hasNewMessage.postValue(false)
    }

    override fun processLogic() {
        vm.loadMessages()
    }

    fun openReadPage(bookId: Int, chapterId: Int) {
        // The reader always gets "message_center" as its source path.
        val intent = Intent(context, ReadActivity::class.java).apply {
            putExtra("book_id", bookId)
            putExtra("chapter_id", chapterId)
            putExtra("source_path", "message_center")
            val params = hashMapOf(
                "bookId" to bookId,
                "chapterId" to chapterId
            )
            // source_params is the JSON form of a map of the two ids, such as bookId 12 and
            // chapterId 5.
            putExtra("source_params", params.toJson())
        }
        startActivity(intent)
    }

    fun navigate2(page: String, arg: Map<String, Any?>?) {
        val intent = Intent()
        val bundle = Bundle()
        // Only Int, String, Double and Long values reach the bundle, while null and other types
        // are skipped. Double and Long values are narrowed to Int, so 3.9 becomes 3.
        arg?.entries?.forEach {
            when (it.value) {
                is Int -> {
                    bundle.putInt(it.key, it.value.toInt())
                }
                is String -> {
                    bundle.putString(it.key, it.value.toString())
                }
                is Double -> {
                    bundle.putInt(it.key, it.value.toInt())
                }
                is Long -> {
                    bundle.putInt(it.key, it.value.toInt())
                }
            }
            // The same bundle is merged again on each entry, so the intent ends up holding every
            // copied value. With a null or empty map it gets no extras.
            intent.putExtras(bundle)
        }
        // A page name not listed here does nothing. home, mall and profile open MainActivity at
        // tabs DEFAULT_TAB, 1 and 2.
        when (page) {
            "home" -> {
                intent.setClass(
                    AppContext.get(), MainActivity::class.java
                )
                intent.putExtra("tab_position", DEFAULT_TAB)
                intent.putExtra("no_push_record", true)
                startActivity(intent)
            }
            "mall" -> {
                intent.setClass(
                    AppContext.get(), MainActivity::class.java
                )
                intent.putExtra("tab_position", 1)
                intent.putExtra("no_push_record", true)
                startActivity(intent)
            }
            "profile" -> {
                intent.setClass(
                    AppContext.get(), MainActivity::class.java
                )
                intent.putExtra("tab_position", 2)
                intent.putExtra("no_push_record", true)
                startActivity(intent)
            }
            "read" -> {
                intent.setClass(
                    AppContext.get(), ReadActivity::class.java
                )
                startActivity(intent, bundle)
            }
            "detail" -> {
                // detail, history and video move inside this fragment's navigation and pass the
                // bundle as arguments instead of starting an activity.
                this.navigateSafely(R.id.fragment_detail, bundle)
            }
            "welfare_center" -> {
                intent.setClass(
                    AppContext.get(), WelfareCenterActivity::class.java
                )
                startActivity(intent, bundle)
            }
            "charge" -> {
                intent.setClass(
                    AppContext.get(), TopupActivity::class.java
                )
                startActivity(intent, bundle)
            }
            "web" -> {
                intent.setClass(
                    AppContext.get(), WebViewActivity::class.java
                )
                startActivity(intent, bundle)
            }
            "history" -> {
                this.navigateSafely(R.id.fragment_history, bundle)
            }
            "video" -> {
                this.navigateSafely(R.id.fragment_video_player, bundle)
            }
            "sign" -> {
                // Any exception from getting or showing the dialog is printed and dropped. The
                // analytics event is logged only after show returns.
                try {
                    val dialogFragment = getFragment<CheckInDialog>("checkin", CheckInDialog::class.java)
                    dialogFragment.show(parentFragmentManager, "checkin")
                    Analytics.Holder.instance.logEventOnly("signinDialogShow", pageTracker)
                } catch (e: Exception) {
                    println(e)
                }

            }
        }
    }

    private val messageAdapter = MessageAdapter(R.layout.item_message)

    inner class MessageAdapter(layoutId: Int) : BaseRecyclerAdapter<Any>(layoutId, null),
        LoadMoreSupport {
        // Items must be MessageBean and holders BaseDataBindingHolder, or the casts below throw.
        override fun convert(holder: BaseViewHolder, item: Any) {
            holder as BaseDataBindingHolder<*>
            item as MessageBean
            holder.dataBinding?.let { binding: ViewDataBinding ->
                binding as MessageItemBinding
                // Holders are reused, so rows left over from the previous item are cleared before
                // new ones are added.
                binding.contentLayout.removeAllViews()
                binding.setMessage(item)
                // Checked is true only when the message target equals "read".
                binding.setChecked(item.target == "read")
                // Applies the bindings now, so the views show this item before any rows are added
                // below.
                binding.executePendingBindings()

                // Type 3 carries a list of recommended books shown inside the item
                if (item.messageType == 3) {
                    // Each entry inflates one row with its own title and read state. A null
                    // infoList adds no rows.
                    item.infoList?.forEachIndexed { _, data ->
                        val itemBinding = DataBindingUtil.inflate<StatusTextBinding>(
                            LayoutInflater.from(context),
                            R.layout.item_message_book_recommend,
                            null,
                            false
                        )
                        itemBinding.setVariable(BR.title, data.title)
                        itemBinding.setVariable(BR.isRead, data.target.equals("read"))
                        binding.contentLayout.addView(itemBinding.root)
                        // A tap on a row goes to ClickDispatcher with this fragment and that row's
                        // entry, not with the whole message.
                        itemBinding.root.setOnClickListener(ClickDispatcher(this@MessageFragment, data))
                    }
                }
            }
        }

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreFooter {
            return LoadMoreFooter(baseQuickAdapter)
        }

        init {
            loadMoreModule.apply {
                // Paging uses the same call as processLogic, so vm.loadMessages must handle both
                // the first page and later pages.
                setOnLoadMoreListener { vm.loadMessages() }
                isEnableLoadMore = true
            }
            loadMoreModule.apply {
                isAutoLoadMore = true
                // Loads more on its own while scrolling, but not when the first page does not fill
                // the screen.
                isEnableLoadMoreIfNotFullPage = false
            }
            // Taps on these two child views go to the EventRouter set up in initListeners.
            addChildClickViewIds(R.id.view_read, R.id.view_message)
        }
    }


    companion object {
        /**
         * Tab position used for the "home" page.
         */
        const val DEFAULT_TAB = 0
    }

}
