package androidx.databinding;

/**
 * The app's binding component, generated in every data-binding app: this app declares no
 * BindingAdapter, so it has no members.
 */
public interface DataBindingComponent {
}
