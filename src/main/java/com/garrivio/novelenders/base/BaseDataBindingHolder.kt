package com.garrivio.novelenders.base

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDataBindingHolder<out BD : ViewDataBinding>(
    view: View
) : BaseViewHolder(view) {
    /**
     * Bound once per holder; a view that is no binding layout (the list's header and footer
     * wrappers) has none, so callers must handle a null binding.
     */
    val dataBinding: BD? = if (view.tag is String) DataBindingUtil.bind(view) else DataBindingUtil.getBinding(view)
}
