package command;

/**
 * A BindingAction under the name the banner and discover pages use.
 */
public interface BannerAction extends BindingAction {
}
