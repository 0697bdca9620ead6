/*
 * A Kotlin one-argument callback that takes a created order id and opens MidPayActivity. The
 * intent carries the order, product, book, current chapter and source id. It is started through
 * the activity's subscriptionLauncher, so the result comes back to ReadActivity.
 */
package com.garrivio.novelenders.ui.read;

import android.content.Intent;

import com.garrivio.novelenders.ui.topup.MidPayActivity;

import app.notification.StringUtils;
import kotlin.jvm.functions.Function1;

public class MidPayIntentFunction implements Function1 {
    public final ReadActivity holder;
    public final String goodId;
    public final Integer bookId;

    public MidPayIntentFunction(ReadActivity holder, String goodId, Integer bookId) {
        this.holder = holder;
        this.goodId = goodId;
        this.bookId = bookId;
    }

    @Override
    public Object invoke(Object param) {
        String orderId = (String) param;
        Intent intent = new Intent(holder, MidPayActivity.class);
        intent.putExtra("goodId", goodId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("book_id", bookId);
        // Needs readState.currentChapter to be set, or this line throws.
        intent.putExtra("chapter_id", holder.vm.readState.currentChapter.getChapteId());
        intent.putExtra("source", holder.vm.sourceId);
        // Tracker extras are optional: each is added only when the tracker exists and that string
        // is not empty.
        if (holder.getPageTracker() != null) {
            if (StringUtils.isNotEmpty(holder.getPageTracker().title))
                intent.putExtra("source_path", holder.getPageTracker().title);
            if (StringUtils.isNotEmpty(holder.getPageTracker().source))
                intent.putExtra("source_params", holder.getPageTracker().source);
        }
        holder.subscriptionLauncher.launch(intent);
        return null;
    }
}
