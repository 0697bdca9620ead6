package androidx.databinding;

/**
 * The interface the data-binding compiler generates into every app (it is not in databinding-runtime). The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
