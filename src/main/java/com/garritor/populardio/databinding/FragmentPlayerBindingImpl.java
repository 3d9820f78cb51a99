/*
 * Implements the player binding by finding its twenty views in the inflated hierarchy and filling
 * the superclass fields. mapBindings uses the static id table to put nineteen named views into
 * slots 1 to 19, and the root RelativeLayout into slot 0. The private constructor casts every
 * slot, tags the root and calls invalidateAll. With no variables and no observed fields,
 * executeBindings only clears the dirty word, so nothing is written to the views after inflation.
 */
package com.garritor.populardio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritor.populardio.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots follow this order from 1 to 19, and with root slot 0 that gives the array size
        // of 20 passed to mapBindings. An id added here needs a larger size and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mini_player_container, 1);
        sViewsWithIds.put(R.id.player_mini_song_name, 2);
        sViewsWithIds.put(R.id.previousStation_small, 3);
        sViewsWithIds.put(R.id.playPauseImage_small, 4);
        sViewsWithIds.put(R.id.nextStation_small, 5);
        sViewsWithIds.put(R.id.playerStreamImageLayout, 6);
        sViewsWithIds.put(R.id.img_close_sheet, 7);
        sViewsWithIds.put(R.id.img_fav_station, 8);
        sViewsWithIds.put(R.id.topButtonPlayer, 9);
        sViewsWithIds.put(R.id.playingStreamImage, 10);
        sViewsWithIds.put(R.id.menu_icon, 11);
        sViewsWithIds.put(R.id.radio_station_name, 12);
        sViewsWithIds.put(R.id.playingStreamTitle, 13);
        sViewsWithIds.put(R.id.playerSeekbar, 14);
        sViewsWithIds.put(R.id.streaming_state, 15);
        sViewsWithIds.put(R.id.btnPreviousStation, 16);
        sViewsWithIds.put(R.id.playPauseImage, 17);
        sViewsWithIds.put(R.id.btnNextStation, 18);
        sViewsWithIds.put(R.id.adView, 19);
    }

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example adView
        // comes first from slot 19, and bigPlayerContainer comes second from slot 0.
        super(bindingComponent, root, 0
            , (AdView) bindings[19]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (AppCompatSeekBar) bindings[14]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[13]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (MaterialButton) bindings[9]
            );
        // The root has no field of its own here because it is bigPlayerContainer. Its layout tag
        // is cleared before setRootTag attaches this binding.
        this.bigPlayerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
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
        // No variable is declared, and every id is answered with true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock that invalidateAll also takes, and the copied value is
            // not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
