package androidx.databinding;

/**
 * The component interface the data binding compiler generates into each app (the library ships
 * without it). This app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
