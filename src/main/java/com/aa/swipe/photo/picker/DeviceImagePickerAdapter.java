/*
 * Adapter for a grid of device images: each cell loads a FileImage's path into a square thumbnail
 * one fifth of the screen width wide and forwards taps to a FileImageClickListener. setImages
 * replaces the list and redraws all cells, and getItemCount treats a null list as empty. Cells
 * reuse the album cell layout, but the holder only looks up its image view.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.model.FileImage;
import com.aa.swipe.ui.ScreenDimens;

import java.util.ArrayList;
import java.util.List;

/**
 * An Adapter for the photo picker's device image grid.
 */
public class DeviceImagePickerAdapter extends RecyclerView.Adapter<DeviceImagePickerAdapter.FileImageViewHolder> {
    /**
     * Package-visible, so other classes in this package can read or replace the list directly.
     */
    List<FileImage> mImages = new ArrayList<>();
    private Context mContext;
    private FileImageClickListener mFileImageClickListener;
    private final BaseImageLoader imageLoader;
    private int squareSize;

    public DeviceImagePickerAdapter(Context context, FileImageClickListener listener, final BaseImageLoader imageLoader) {
        mContext = context;
        mFileImageClickListener = listener;
        this.imageLoader = imageLoader;
        // For example, a 720-pixel-wide screen gives 720 / 5 = 144-pixel thumbnails.
        squareSize = ScreenDimens.getScreenWidth(context) / 5;
    }

    @Override
    public FileImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_picker_album, parent, false);
        FileImageViewHolder holder = new FileImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FileImageViewHolder holder, int position) {
        final FileImage fileImage = mImages.get(position);
        String urlPath = fileImage.getPath();
        logging.Logger.d("SwipeApplication", "urlPath: " + urlPath);

        // Unlike the album adapter, the path is passed without a null check and no load callback
        // is given, so the cell shows only the image.
        imageLoader.loadImage(
                holder.image,
                null,
                "PhotoPickerDeviceImage",
                urlPath,
                -1,
                -1,
                null,
                false,
                true,
                false,
                true,
                squareSize,
                squareSize);

        // The click listener captures this position's FileImage; taps do nothing while no listener
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mFileImageClickListener != null) {
                    mFileImageClickListener.onFileImageClicked(fileImage);
                }
            }
        });
    }

    /**
     * The caller's list becomes the backing list without copying, and every cell is rebound.
     */
    public void setImages(List<FileImage> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mImages != null) ? mImages.size() : 0;
    }

    /**
     * Interface used to notify listeners when a file image has been clicked.
     */
    public interface FileImageClickListener {
        void onFileImageClicked(FileImage fileImage);
    }

    /**
     * Holds the image for a device file.
     */
    public static class FileImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found by the same id as in the album cell, since both adapters inflate the same layout.
         */
        private ImageView image;

        public FileImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ppa_image);
        }
    }
}
