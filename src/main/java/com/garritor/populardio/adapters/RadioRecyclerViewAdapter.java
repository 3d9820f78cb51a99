package com.garritor.populardio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.databinding.RecyclerViewListItemBinding;
import com.garritor.populardio.interfaces.RecyclerViewClickListener;

/**
 * Radio recycler view adapter. This adapter uses DiffUtil to update the items in the list instead of just replacing the old data.
 * It is also an implementation of the ListAdapter class definition.
 */
public class RadioRecyclerViewAdapter extends ListAdapter<RadioResponse, RadioRecyclerViewAdapter.ViewHolder> {

    private RecyclerViewClickListener clickListener;

    /**
     * Items match by radio id. Contents match by name and genre only, so a change to any other
     * field, such as the stream URL or the favourite flag, does not rebind a row. The old item's
     * name and genre must be non-null, since equals is called on them.
     */
    private static final DiffUtil.ItemCallback<RadioResponse> DIFF_UTIL_CALLBACK = new DiffUtil.ItemCallback<RadioResponse>() {

        @Override
        public boolean areItemsTheSame(RadioResponse oldItem, RadioResponse newItem) {
            // Ids are floats compared exactly.
            return oldItem.getRadioId() == newItem.getRadioId();
        }

        @Override
        public boolean areContentsTheSame(RadioResponse oldItem, RadioResponse newItem) {
            return oldItem.getRadioName().equals(newItem.getRadioName()) &&
                    oldItem.getRadioGenre().equals(newItem.getRadioGenre());
        }
    };

    private FavoriteRadioCheck favoriteRadioCheck;

    public interface FavoriteRadioCheck {
        /**
         * this interface is used to check if a radio item is favorite
         */
        boolean isRadioFavorite(RadioResponse radioResponse);
    }

    public RadioRecyclerViewAdapter() {
        super(DIFF_UTIL_CALLBACK);
    }

    public RadioRecyclerViewAdapter(FavoriteRadioCheck favoriteRadioCheck) {
        super(DIFF_UTIL_CALLBACK);
        this.favoriteRadioCheck = favoriteRadioCheck;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewListItemBinding radioItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_view_list_item, parent, false);
        return new ViewHolder(radioItemBinding, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RadioResponse currentRadio = getItem(position);

        // Without a checker the icon is left as inflated, or as a recycled row last set it.
        if (favoriteRadioCheck != null) {
            if (favoriteRadioCheck.isRadioFavorite(currentRadio)) {
                holder.radioItemBinding.favoriteIcon.setImageResource(R.drawable.ic_favorite);
            } else {
                holder.radioItemBinding.favoriteIcon.setImageResource(R.drawable.ic_favorite_off);
            }
        }
        holder.bind(currentRadio);
    }

    /**
     * Get the selected radio from the list given the position
     *
     * @param position the item position in the list
     * @return the selected radio response or null if the list contains no items
     */
    public RadioResponse getRadio(int position) {
        // Only an empty list yields null. On a non-empty list an out-of-range position still
        // throws.
        if (getItemCount() > 0) {
            return getItem(position);
        } else {
            return null;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A view holder class to help present and access best a radio response data
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RadioResponse radioResponse;
        private RecyclerViewListItemBinding radioItemBinding;

        public ViewHolder(RecyclerViewListItemBinding radioItemBinding, RecyclerViewClickListener clickListener) {
            super(radioItemBinding.getRoot());
            this.radioItemBinding = radioItemBinding;

            // getAdapterPosition can be RecyclerView.NO_POSITION while the list is being updated,
            // so receivers should check it.
            this.radioItemBinding.itemInfo.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onViewClicked(view, getAdapterPosition());
                }
            });
        }

        /**
         * Keeps the bound item so getRadioResponse returns the radio this row shows.
         */
        private void bind(RadioResponse radioResponse) {
            radioItemBinding.setRadio(radioResponse);
            this.radioResponse = radioResponse;
        }

        /**
         * return the selected radio response object
         *
         * @return the radio response object
         */
        public RadioResponse getRadioResponse() {
            return radioResponse;
        }
    }
}
