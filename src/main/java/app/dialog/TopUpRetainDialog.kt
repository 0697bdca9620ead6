/*
 * Offers a discounted top-up. bindView builds two fixed ChargeProductBeans and picks one by
 * comparing the stored "prefer_language" preference with the value of a library call. It binds the
 * chosen bean as the item and writes its current price, enlarged, and an original price, struck
 * through. Taps on three views go to click handlers built on this dialog.
 */
package app.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import app.base.BaseDialogFragment
import app.databinding.ChargeProductItemBinding2
import app.dispatch3.ClickHandler
import app.listeners2.ViewClickListener
import app.notification.AppPreferences
import app.ui.common.ClickActionListener
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ChargeProductBean

class TopUpRetainDialog : BaseDialogFragment<ChargeProductItemBinding2>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_topup_retain
    }
    @JvmField var listener: TopUpRetainListener? = null


    override fun bindView() {
        val bean1 = ChargeProductBean().apply {
            goodId = "idn_topup_retain_1"
            goodCoin = 100
            goodGiving = 10
            currency_code = "$"
            // The displayed "1.39 USD" text below is written separately from this bean, so the two
            // must be changed together.
            goodPrice = 1.39f
            isSelected.set(true)
            isGoogleInit.set(true)
        }

        val bean2 = ChargeProductBean().apply {
            goodId = "novelenders_topup_retain_1"
            goodCoin = 700
            goodGiving = 100
            currency_code = "$"
            // Likewise paired with the hard-coded "6.99 USD" text in the else branch.
            goodPrice = 6.99f
            isSelected.set(true)
            isGoogleInit.set(true)
        }
        // A missing preference reads as an empty string.
        val language = AppPreferences.instance.preferences.getString("prefer_language", "")
        binding?.apply {
            if(language == com.adjust.sdk.ILllilIL_2.IILlLlLL(2)){
                setItem(bean1)

                // Setup Current Price: label plus "1.39 USD", the price part enlarged
                chargeBinding.tvCoins.text = SpannableStringBuilder(getString(R.string.topup_retain_current_price)).apply {
                    // start marks where the label ends, so only the appended price is doubled in
                    // size. For example, a 15-character label puts the span over characters 15 to
                    // 23.
                    val start = length
                    append("1.39 USD")
                    setSpan(RelativeSizeSpan(2.0f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Setup Original Price: "1.99 USD" with strikethrough
                chargeBinding.tvBonus.text = SpannableStringBuilder(getString(R.string.topup_retain_original_price) + "1.99 USD").apply {
                    // The span starts at 0, so the label is struck through along with the old
                    // price.
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            else {
                // other language and language null
                setItem(bean2)
                chargeBinding.tvCoins.text = SpannableStringBuilder(getString(R.string.topup_retain_current_price)).apply {
                    val start = length
                    append("6.99 USD")
                    setSpan(RelativeSizeSpan(2.0f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                chargeBinding.tvBonus.text = SpannableStringBuilder(getString(R.string.topup_retain_original_price) + "9.99 USD").apply {
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tvPrice.setOnClickListener(ClickHandler(this@TopUpRetainDialog))
            tvTag.setOnClickListener(ViewClickListener(this@TopUpRetainDialog))
            coinIcon.setOnClickListener(ClickActionListener(this@TopUpRetainDialog))
        }
    }

    /**
     * Callbacks for the retain flow. The product passed to onProductSelected may be null.
     */
    interface TopUpRetainListener {
        fun onRetry()
        fun close()//关闭
        fun onProductSelected(product: ChargeProductBean?)
    }
    companion object {
        const val initialFlag: Int = 0
    }
}
