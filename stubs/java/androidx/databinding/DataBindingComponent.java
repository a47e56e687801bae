// Stand-in for the DataBindingComponent type of androidx.databinding:databinding-runtime (not
// served): the object a binding gets its instance binding adapters from (mBindingComponent). The
// data-binding compiler normally generates this interface in the app with one getter per adapter
// class; those getters are app-specific and are not declared here.
package androidx.databinding;

public interface DataBindingComponent {
}
