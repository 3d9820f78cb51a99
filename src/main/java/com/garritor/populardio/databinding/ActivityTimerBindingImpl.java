/*
 * Binds the timer layout from its inflated root. mapBindings fills thirteen slots, with the root
 * LinearLayout at 0 and the twelve views that have ids after it, and the private constructor casts
 * each slot into the matching superclass argument. The slots alternate row then label: 2 and 3
 * hold the 15 minute pair, up to 8 and 9 for the 60 minute pair. With no variables or observed
 * fields, the rest only keeps a dirty flag under this object's lock.
 */
package com.garritor.populardio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.R;

public class ActivityTimerBindingImpl extends ActivityTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the views with ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.timer_15min, 2);
        sViewsWithIds.put(R.id.timer_15Txt, 3);
        sViewsWithIds.put(R.id.timer_30min, 4);
        sViewsWithIds.put(R.id.timer_30Txt, 5);
        sViewsWithIds.put(R.id.timer_45min, 6);
        sViewsWithIds.put(R.id.timer_45Txt, 7);
        sViewsWithIds.put(R.id.timer_60min, 8);
        sViewsWithIds.put(R.id.timer_60Txt, 9);
        sViewsWithIds.put(R.id.sleep_timer_active, 10);
        sViewsWithIds.put(R.id.setTimer_btn, 11);
        sViewsWithIds.put(R.id.turn_off, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus twelve ids and must reach slot 12, the highest above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Example: setTimerBtn is slot 11 yet the second argument, and sleepTimerActive from slot 10
     * is the third. With five TextView slots, only this list keeps the labels and the status text
     * apart.
     */
    private ActivityTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (Button) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapper's tag check is done, so the tag is cleared and setRootTag attaches this
        // binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A new binding starts nonzero, so it reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means an invalidateAll can't slip
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
