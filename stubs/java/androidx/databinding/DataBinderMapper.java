// Stand-in for androidx.databinding:databinding-runtime (not served): DataBinderMapper, which turns
// the root view(s) inflated from a layout id into that layout's binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a <merge> layout with several roots, or null when unknown here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The name of a BR id (a variable or bindable property), or null when unknown here. */
    public abstract String convertBrIdToString(int id);

    /** The layout id of a root tag such as "layout/name_0", or 0 when unknown here. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
