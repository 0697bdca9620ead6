package com.garrivio.novelenders.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDataBindingHolder<out BD : ViewDataBinding>(
    view: View
) : BaseViewHolder(view) {
    /**
     * Bound once per holder; the type is nullable, so callers must handle a null binding.
     */
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
