/*
 * Implements the favorites binding by locating its views in the inflated hierarchy and keeping the
 * item passed to setItem. The static id table gives each named view a slot in the array that
 * mapBindings fills, with slot 0 holding the root CoordinatorLayout. The private constructor casts
 * those slots into the superclass fields. Binding state is one dirty-flag word guarded by this:
 * invalidateAll sets it and executeBindings clears it without updating any view.
 */
package com.garritor.populardio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.RadioResponse;

public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids take slots 1 to 4, and with root slot 0 that makes the 5 entries requested
        // from mapBindings. Changing a slot here means changing the matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.favRadios, 2);
        sViewsWithIds.put(R.id.noFavoriteRadios, 3);
        sViewsWithIds.put(R.id.favoriteRadios_rv, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public FragmentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: favRadios is slot 2,
        // favoriteRadiosRv is 4, mainContainer is 1 and noFavoriteRadios is 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 replaces the all-ones starting word, and being non-zero it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is routed to setItem with a cast to RadioResponse. Any other id returns
        // false.
        if (1 == variableId) {
            setItem((RadioResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind.
     */
    public void setItem(@Nullable RadioResponse Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the same lock as invalidateAll. The copied value is not used
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
