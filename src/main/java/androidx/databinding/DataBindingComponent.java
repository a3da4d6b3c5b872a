package androidx.databinding;

/** What the data binding compiler generates into the app; every binding adapter of the app is static. */
public interface DataBindingComponent {
}
