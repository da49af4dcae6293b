package androidx.databinding;

/** The module's binding component, which the data-binding compiler generates; the app has no instance binding adapters. */
public interface DataBindingComponent {
}
