// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding
// compiler generates (absent here): the mapper DataBindingUtil loads by name. It merges the app's
// mapper com.aa.swipe.DataBinderMapperImpl (loaded by name) and that mapper's dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.aa.swipe.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's binding mapper com.aa.swipe.DataBinderMapperImpl cannot be loaded", e);
        }
    }
}
