package inject;

/** A value whose provider may only become available later. */
public interface DeferredValue<T> {
    /** Told once the provider is there. */
    interface Handler<T> {
        void onProviderAvailable(ValueProvider<T> provider);
    }
}
