package command;

/**
 * A command a layout binds to a view event (click, refresh, load more, item click). It runs
 * its action when executed without a value and its consumer when executed with one; a command
 * made with only one of them ignores the other kind of call.
 */
public class BindingCommand<T> {
    public BindingAction action;
    public BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * A Kotlin block, BindingCommand { ... }, is the action.
     */
    public BindingCommand(final kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        this.action = new BindingAction() {
            @Override
            public void call() {
                block.invoke();
            }
        };
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
