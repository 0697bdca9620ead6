/*
 * Presents a new-user discount from the NewUserDiscountBean in the "data" argument: description,
 * button text and background image, then one of three layouts chosen by its payData. A positive
 * countDown shows a content block and starts a one-second timer, whose Disposable is kept in timer
 * and released in onDismiss. A zero or negative countDown shows price, extra and coin lines built
 * from HTML-formatted string resources. No payData hides all of those lines.
 */
package app.dialog

import android.content.DialogInterface
import android.text.Html
import android.view.View
import app.common.CommonDialog
import app.databinding.FeedbackContentBinding
import app.listeners2.ViewClickListener
import app.notification.DensityUtil
import app.notification.StringUtils
import search.CountdownPredicate as CountdownFilter
import app.ui.common.ClickActionListener
import com.bumptech.glide.Glide
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.CommonPayDataBean
import com.garrivio.novelenders.pojo.NewUserDiscountBean
import com.garrivio.novelenders.utils.AppContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class NewUserDiscountDialog: CommonDialog<FeedbackContentBinding>() {

    override fun getLayoutId(): Int {
      return  R.layout.dialog_common
    }

    @JvmField var discountBean:NewUserDiscountBean? = null
    override fun bindView() {

        discountBean = arguments?.getParcelable<NewUserDiscountBean>("data")

        binding?.let {
            it.ivAdd.setOnClickListener(ViewClickListener(this))

            it.tvPhotoAction2.setOnClickListener(ClickActionListener(this))

            // INVISIBLE rather than GONE keeps the description's space in the layout when the text
            // is empty.
            it.tvMyFeedback.visibility = if (StringUtils.isEmpty(discountBean?.describe)) View.INVISIBLE else View.VISIBLE

            discountBean?.let {
                // Inside this block, it still refers to the binding; the bean is named
                // userDiscount.
                userDiscount->
                it.tvMyFeedback.text = userDiscount.describe
                it.tvPhotoAction2.text = userDiscount.button

                Glide.with(AppContext.currentContext())
                    .load(userDiscount.backImg)
                    .placeholder(R.mipmap.common_dialog_placherholder)
                    .into(it.ivBack);
            }

            val  payDataBean: CommonPayDataBean? = discountBean?.payData?.let {  it }

            if (payDataBean != null) {
                // countDown is read as an end time in epoch seconds, as the subtraction below
                // shows.
                if(payDataBean.countDown > 0){
                    it.clContent.visibility = View.VISIBLE
                    it.viewRemove1.visibility = View.GONE
                    it.tvCounter.visibility = View.GONE
                    it.tvEmailLabel.visibility = View.GONE
                    it.tvSubmit.visibility = View.GONE

                    discountBean?.payData?.let { payData ->
                        var countdown = (payData.countDown - System.currentTimeMillis()/1000)

                        // Ticks start at once and then come every second, and takeWhile ends the
                        // stream once the filter rejects a tick. Inside doOnSubscribe, it is the
                        // Disposable, not the binding; storing it lets onDismiss stop the stream.
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                            .doOnSubscribe { timer = it }
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeWhile(CountdownFilter(countdown, 2))
                            .subscribe(CountdownConsumer(countdown,this))
                    }
                }
                else{
                    it.clContent.visibility = View.GONE
                    it.viewRemove1.visibility = View.VISIBLE
                    it.tvCounter.visibility = View.VISIBLE
                    it.tvEmailLabel.visibility = View.VISIBLE

                    // Stays true only when there is no extra line to show.
                    var isEmpty = true

                    // Html.fromHtml renders any markup inside the formatted string resource.
                    it.tvCounter.text = Html.fromHtml(
                        String.format(AppContext.appContext().getString(R.string.dialog_new_topup), payDataBean.priceUs.toString()))

                    if(payDataBean.givingUs > 0){
                        it.tvSubmit.visibility = View.VISIBLE
                        it.tvSubmit.text = Html.fromHtml(
                            String.format(AppContext.appContext().getString(R.string.dialog_new_extra), payDataBean.givingUs.toString()))
                        isEmpty = false
                    }

                    if(isEmpty){
                        // With no extra line, the coin line gets 10dp more top padding and a 16dp
                        // bottom padding, each passed through DensityUtil.dp.
                        it.tvEmailLabel.setPadding(it.tvEmailLabel.paddingLeft,it.tvEmailLabel.paddingTop + DensityUtil.dp(10f),it.tvEmailLabel.paddingRight,DensityUtil.dp(16f))
                    }

                    // The voucher variant fills in both price and giving; the plain variant fills
                    // in price alone.
                    if(payDataBean.giving > 0){
                        it.tvEmailLabel.text = Html.fromHtml(
                            String.format(AppContext.appContext().getString(R.string.dialog_new_coin_voucher), payDataBean.price.toString(),payDataBean.giving.toString()))
                    }else{
                        it.tvEmailLabel.text =  Html.fromHtml(
                            String.format(AppContext.appContext().getString(R.string.dialog_new_coin), payDataBean.price.toString()))
                    }
                }
            } else with(it){
                viewRemove1.visibility = View.GONE
                tvCounter.visibility = View.GONE
                tvSubmit.visibility = View.GONE
                tvEmailLabel.visibility = View.GONE
            }
        }
    }

    override fun processLogic() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the countdown so it no longer updates this dialog's views after it closes.
        timer?.dispose()
    }

    @JvmField var timer: Disposable? = null

    companion object {
        const val initialFlag: Int = 0
    }
}
