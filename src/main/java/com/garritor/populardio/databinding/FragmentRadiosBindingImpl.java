/*
 * Binds the radios screen from its inflated root. mapBindings fills twelve slots, with the root
 * CoordinatorLayout at 0 and the eleven views that have ids after it. The private constructor
 * casts each slot into the superclass arguments, which run alphabetically by view name rather than
 * by slot. The binding has no variables or observed fields, so its other methods only track a
 * pending rebind through a dirty flag guarded by this object's lock.
 */
package com.garritor.populardio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;

public class FragmentRadiosBindingImpl extends FragmentRadiosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root CoordinatorLayout, so the views with ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.backIcon, 4);
        sViewsWithIds.put(R.id.search_text, 5);
        sViewsWithIds.put(R.id.clearSearchText, 6);
        sViewsWithIds.put(R.id.the_best_radio_stations, 7);
        sViewsWithIds.put(R.id.linear_progress_bar, 8);
        sViewsWithIds.put(R.id.radiosRecyclerView, 9);
        sViewsWithIds.put(R.id.searchResultRecyclerView, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentRadiosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven ids and must reach slot 11, the highest above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Example: backIcon from slot 4 goes first and toolbar from slot 2 goes last. ProgressBar
     * slots 8 and 11, and RecyclerView slots 9 and 10, share types, so a swap there compiles and
     * binds the wrong view.
     */
    private FragmentRadiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[5]
            , (TextView) bindings[7]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the layout tag the mapper checked leaves setRootTag to store this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty; requestRebind asks for executeBindings to run.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored; any variableId reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields went to the superclass, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
