/*
 * Same grid as ImageShowAdapter, but with a cap set by the caller, and it keeps only picture paths
 * instead of TImage objects. It reuses that adapter's cell holder, including its add and image
 * binding. Taps go to an optional listener, and image and delete taps both hand over the adapter's
 * live path list.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altavex.hkb_andriod.R;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked picture paths, at most max of them, followed by an "add" cell while there
 * is room. Deleting is left to the listener, which gets the adapter's own list.
 */
public class ImageShowSingleAdapter extends RecyclerView.Adapter<ImageShowAdapter.ViewHolder> {
    private final Context context;
    /**
     * With max 0 no cell is shown at all: getItemCount returns 0 and there is no add cell.
     */
    private final int max;
    private final ArrayList<String> paths = new ArrayList<>();
    private onImageItemSelectListener listener;

    public interface onImageItemSelectListener {
        void onSelectImage(List<String> list, int position);

        void onSelectAddImage();

        void onSelectDeleteImage(List<String> list, int position);
    }

    public ImageShowSingleAdapter(Context context, int max) {
        this.context = context;
        this.max = max;
    }

    public void setOnImageItemSelectListener(onImageItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the pictures' paths until there are max; the rest are dropped.
     */
    public void addImages(ArrayList<TImage> list) {
        // Only each picture's original path is kept. The grid is redrawn only when the adapter is
        // notified.
        for (TImage image : list) {
            if (paths.size() < max) {
                paths.add(image.getOriginalPath());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example with max 3: an empty list gives one cell, the add cell, and three paths give
        // three cells.
        return paths.size() < max ? paths.size() + 1 : paths.size();
    }

    @Override
    public ImageShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageShowAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_show, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageShowAdapter.ViewHolder holder, int position) {
        if (position == paths.size()) {
            holder.bindAdd();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSelectAddImage();
                }
            });
            return;
        }
        holder.bindImage(context, paths.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike ImageShowAdapter, this passes the adapter's own list rather than a copy,
                // so changes the listener makes show in the grid once it is notified.
                if (listener != null) listener.onSelectImage(paths, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSelectDeleteImage(paths, holder.getAdapterPosition());
            }
        });
    }
}
