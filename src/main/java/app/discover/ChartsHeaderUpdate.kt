/*
 * Collects the charts view model's rankDate flow through a NonEmptyCollector and writes each
 * passed value into the header label as the formatted update title.
 */
package app.discover

import com.garrivio.novelenders.R
import com.garrivio.novelenders.ui.discover.ChartsFragment
import kotlinx.coroutines.flow.FlowCollector

class ChartsHeaderUpdate(private val fragment: ChartsFragment) {

    suspend fun collectTitle() {
        (fragment.vm as ChartsViewModel).rankDate.collect(NonEmptyCollector(TitleCollector(fragment)))
    }

    private class TitleCollector(private val fragment: ChartsFragment) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            fragment.header.labelView.text = fragment.getString(R.string.charts_update_title, value)
        }
    }
}
