/*
 * Implements the genres binding by mapping the views of the inflated layout into the superclass
 * fields and keeping the GenreModel passed to setItem. mapBindings fills a 5-entry array using the
 * static id table, with slot 0 holding the root CoordinatorLayout. The constructor casts each
 * slot, tags the root with this binding and marks it dirty. executeBindings clears the dirty word
 * under the instance lock and writes nothing to the views.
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
import com.garritor.populardio.data.models.GenreModel;

public class FragmentGenresBindingImpl extends FragmentGenresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 4, and slot 0 is the root. A slot changed here must match the
        // index cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.genres, 2);
        sViewsWithIds.put(R.id.chipsRecyclerView, 3);
        sViewsWithIds.put(R.id.radiosRecyclerView, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public FragmentGenresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGenresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: chipsRecyclerView is slot 3, genres
        // 2, mainContainer 1 and radiosRecyclerView 4.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[4]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Drops the root's layout tag, and then setRootTag records this binding on the root view.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the initial all-ones word, and hasPendingBindings stays true until
                // it is cleared.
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
        // Only variable id 1 is accepted, cast to GenreModel. A different id leaves the item
        // untouched and returns false.
        if (1 == variableId) {
            setItem((GenreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty or requesting a rebind.
     */
    public void setItem(@Nullable GenreModel Item) {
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
            // Read and reset under the same lock as invalidateAll, and the copied value is not
            // consulted afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
