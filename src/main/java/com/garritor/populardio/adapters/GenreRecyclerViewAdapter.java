package com.garritor.populardio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.GenreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler view adapter for the chip recycler list
 */
public class GenreRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 and nothing is bound before setData is called.
     */
    private List<GenreModel> genreModelList = new ArrayList<>();

    public GenreRecyclerViewAdapter(Context context) {
        this.context = context;
    }


    /**
     * Create the item view
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chips_recycler_view_item, parent, false);
        return new VHItem(view);
    }

    /**
     * Put the data in the view
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VHItem holders. A position
        // outside the list throws from get.
        GenreModel item = genreModelList.get(position);
        ((VHItem) holder).genre.setText(item.getGenreText());
    }

    /**
     * Get the number of items in the list
     */
    @Override
    public int getItemCount() {
        return genreModelList.size();
    }


    /**
     * Get the chip item at a given position
     */
    public GenreModel getChip(int position) {
        // Throws for any position outside 0..getItemCount()-1.
        return genreModelList.get(position);
    }


    /**
     * Set the data of the list
     */
    public void setData(ArrayList<GenreModel> genreModelList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list are what the
        // adapter reads.
        this.genreModelList = genreModelList;
    }


    /**
     * A ViewHolder class holding the views of the item
     */
    class VHItem extends RecyclerView.ViewHolder {
        private TextView genre;

        public VHItem(final View itemView) {
            super(itemView);
            genre = itemView.findViewById(R.id.chipItem);
        }
    }
}
