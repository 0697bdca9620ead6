package command;

/**
 * What a BindingCommand runs when it is executed without a value.
 */
public interface BindingAction {
    void call();
}
