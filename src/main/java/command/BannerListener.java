package command;

/**
 * A BindingConsumer under the name the banner, list and reader pages use.
 */
public interface BannerListener<T> extends BindingConsumer<T> {
}
