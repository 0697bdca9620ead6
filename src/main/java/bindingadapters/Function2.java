/*
 * RxJava consumer that casts each emitted item to a seek bar event and passes it to the consumer
 * held by the wrapped binding command, doing nothing when that consumer is null.
 */
package bindingadapters;

import io.reactivex.rxjava3.functions.Consumer;

import command.BindingCommand;
import command.BindingConsumer;

import viewevents.SeekBarEvent;

public class Function2 implements Consumer {

    public final BindingCommand command;

    public Function2(BindingCommand bindingCommand) {
        this.command = bindingCommand;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) throws Throwable {
        SeekBarEvent seekBarEvent = (SeekBarEvent) obj;
        BindingConsumer bannerListener = this.command.consumer;
        if (bannerListener != null) {
            bannerListener.call(seekBarEvent);
        }
    }
}
