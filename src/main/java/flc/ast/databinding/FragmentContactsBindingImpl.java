package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

/**
 * Gives typed access to a contacts screen rooted in a RelativeLayout: a contact list, a no-data
 * text, a permission-missing layout and an open-permission image. The public constructor maps the
 * tree into five slots through viewIdMap. The private constructor passes them to
 * FragmentContactsBinding, tags the root and calls invalidateAll. dirtyFlags, guarded by this
 * object's lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, and nothing else alters it.
 */
public class FragmentContactsBindingImpl extends FragmentContactsBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Begins with every bit set and becomes 1 in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 belongs to the root, so ids map to slots 1 to 4.
        viewIdMap.put(R.id.rvContact, 1);
        viewIdMap.put(R.id.tvNotData, 2);
        viewIdMap.put(R.id.llNotPermission, 3);
        viewIdMap.put(R.id.ivOpenPermission, 4);
    }

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The parent expects the image, layout, list and text in that order, so slots go 4, 3, 1,
        // 2. For example, llNotPermission in slot 3 becomes notPermissionLayout.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[3], (stark.common.basic.view.container.StkRecycleView) bindings[1], (android.widget.TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Makes the first frame run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Every variable id is reported as set, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No field is observed, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Only resets the flag, as no values are bound to views.
            this.dirtyFlags = 0;
        }
    }
}
