package command;

/**
 * What a BindingCommand runs when it is executed with a value.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
