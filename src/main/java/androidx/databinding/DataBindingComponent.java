package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for each app. No layout here
 * uses an instance binding adapter, so it has no getters.
 */
public interface DataBindingComponent {
}
