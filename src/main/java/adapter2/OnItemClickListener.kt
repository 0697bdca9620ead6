/*
 * Single-method callback that receives the adapter, the clicked view and the row position.
 */
package adapter2

import android.view.View

/**
 * 列表项被点击监听器
 */
fun interface OnItemClickListener {
    fun onItemClick(
        adapter: BaseBindingAdapter<*, *>,
        view: View,
        position: Int
    )

}
