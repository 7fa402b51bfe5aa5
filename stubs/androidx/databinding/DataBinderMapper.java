// Stand-in for the data-binding runtime (androidx.databinding, not served): the layout-to-binding table's base.
package androidx.databinding;

import android.view.View;

/**
 * Makes the binding for a layout root; the project's DataBinderMapperImpl fills it in.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
