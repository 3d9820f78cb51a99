/*
 * Binds a RadioResponse to one list row. The constructor maps the row's views into a slot array
 * and keeps them in fields. setRadio stores the radio and sets a dirty bit, and executeBindings
 * runs when the framework rebinds and copies the radio's name and genre into the two text views.
 * The dirty bits are read and written only under the object's lock. executeBindings takes and
 * clears them in one step, so a setRadio that lands during a rebind leaves its bit for the next
 * pass.
 */
package com.garritor.populardio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.BR;
import com.garritor.populardio.R;
import com.garritor.populardio.data.models.RadioResponse;

public class RecyclerViewListItemBindingImpl extends RecyclerViewListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound name and genre views, found by their binding_ tags, so the
        // views with ids take slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemInfo, 3);
        sViewsWithIds.put(R.id.favoriteIcon, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public RecyclerViewListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root at 0, the two tagged text views and the two views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerViewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; with none, onFieldChange never has
        // anything to react to and returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags drops the layout's binding markers once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs before any radio is set, so the first rebind writes null text into both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 marks the whole row dirty, and executeBindings
                // treats either bit of 0x3 as a reason to write.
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
        // Only the radio variable is accepted; any other id returns false, so the caller can tell
        // that nothing was set.
        if (BR.radio == variableId) {
            setRadio((RadioResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the radio dirty, so the next rebind writes its name and genre into the row.
     */
    public void setRadio(@Nullable RadioResponse Radio) {
        this.mRadio = Radio;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.radio);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a bit set after this point is kept for the
            // next rebind instead of being wiped.
            mDirtyFlags = 0;
        }
        RadioResponse radio = mRadio;
        String radioRadioName = null;
        String radioRadioGenre = null;

        // Example: after setRadio alone the flags are 0x1, and 0x1 & 0x3 is 1, so both texts are
        // written; after invalidateAll they are 0x2, and 0x2 & 0x3 is 2, which also writes.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null radio writes null into both views, which clears the text a reused row
                // showed before.
                if (radio != null) {
                    radioRadioName = radio.getRadioName();
                    radioRadioGenre = radio.getRadioGenre();
                }
            this.mboundView1.setText(radioRadioName);
            this.mboundView2.setText(radioRadioGenre);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): radio
        flag 1 (0x2L): null
    flag mapping end*/
}
