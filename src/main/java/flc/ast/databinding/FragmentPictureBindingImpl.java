package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.easy.cupable.R;

/**
 * Gives typed access to a picture screen rooted in a RelativeLayout, with a picture list, no-data
 * text, permission-missing layout and open-permission image. The public constructor maps the tree
 * into five slots using viewIdMap. The private constructor passes them to FragmentPictureBinding,
 * tags the root and calls invalidateAll. dirtyFlags is written by invalidateAll and
 * executeBindings and read by hasPendingBindings, always under this object's lock.
 */
public class FragmentPictureBindingImpl extends FragmentPictureBinding  {

    // view id -> index in the mapped bindings array
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Initially all ones; the constructor replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 0 is the root, so these four ids take slots 1 to 4.
        viewIdMap.put(R.id.rvPicture, 1);
        viewIdMap.put(R.id.tvNotData, 2);
        viewIdMap.put(R.id.llNotPermission, 3);
        viewIdMap.put(R.id.ivOpenPermission, 4);
    }

    public FragmentPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The parent wants image, layout, list, text, so slots go 4, 3, 1, 2. For example,
        // tvNotData in slot 2 becomes notDataText.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[3], (stark.common.basic.view.container.StkRecycleView) bindings[1], (android.widget.TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Schedules the first rebind.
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
        // Every id is reported as accepted, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With no observed fields, a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized (this) {
            // Nothing is bound to views, so a rebind only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
