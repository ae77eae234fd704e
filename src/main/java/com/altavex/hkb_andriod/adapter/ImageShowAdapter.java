/*
 * Keeps its own list of picked pictures and lays them out as grid cells, with the add cell always
 * last. Taps go to an optional listener: an image cell reports all picture paths and its position,
 * the add cell asks for more, and the delete mark reports the list and position. addImages does
 * not refresh the grid, so new pictures appear only once the adapter is notified.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altavex.hkb_andriod.R;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a feedback, up to 6, followed by an "add" cell while there is
 * room. Deleting is left to the listener, which gets the adapter's own list.
 */
public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.ViewHolder> {
    /**
     * Cap on pictures kept. addImages drops any extras, and the add cell disappears once the cap
     * is reached.
     */
    private static final int MAX = 6;
    private final Context context;
    private final ArrayList<TImage> images = new ArrayList<>();
    private onImageItemSelectListener listener;

    /**
     * Each callback is optional: with no listener set, taps do nothing.
     */
    public interface onImageItemSelectListener {
        void onSelectImage(List<String> list, int position);

        void onSelectAddImage();

        void onDeleteImage(ArrayList<TImage> list, int position);
    }

    public ImageShowAdapter(Context context) {
        this.context = context;
    }

    public void setOnImageItemSelectListener(onImageItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adds pictures until there are 6; the rest are dropped.
     */
    public void addImages(ArrayList<TImage> list) {
        for (TImage image : list) {
            if (images.size() < MAX) {
                images.add(image);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 4 pictures give 5 cells, with the add cell at position 4. 6 pictures give 6
        // cells and no add cell.
        return images.size() < MAX ? images.size() + 1 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_show, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the position right after the last picture is the add cell, matching the extra cell
        // counted in getItemCount.
        if (position == images.size()) {
            holder.bindAdd();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onSelectAddImage();
                }
            });
            return;
        }
        holder.bindImage(context, images.get(position).getOriginalPath());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The paths are copied at tap time, so the listener gets the current pictures
                    // in grid order.
                    ArrayList<String> paths = new ArrayList<>();
                    for (TImage image : images) {
                        paths.add(image.getOriginalPath());
                    }
                    // getAdapterPosition gives the cell's position at tap time, not the position
                    // it was bound with.
                    listener.onSelectImage(paths, holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDeleteImage(images, holder.getAdapterPosition());
            }
        });
    }

    /**
     * One cell of the picture grids, shared with ImageShowSingleAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image_show_img);
            delete = (ImageView) itemView.findViewById(R.id.item_image_show_delete);
        }

        void bindAdd() {
            // Cancels any Glide load still aimed at this recycled cell, which could otherwise
            // replace the add icon when it finishes.
            Glide.clear(image);
            image.setImageResource(android.R.drawable.ic_menu_add);
            delete.setVisibility(View.GONE);
        }

        void bindImage(Context context, String path) {
            Glide.with(context).load(path).placeholder(R.mipmap.load_100).error(R.mipmap.loadfail_100).centerCrop().into(image);
            delete.setVisibility(View.VISIBLE);
        }
    }
}
