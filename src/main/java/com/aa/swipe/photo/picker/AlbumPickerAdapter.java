/*
 * Adapter that shows a grid of album cells, each with a thumbnail, a name and a source label, and
 * reports taps to an AlbumSelectionListener. setAlbums swaps the backing list and redraws every
 * cell. onBindViewHolder hides the text, starts an image load sized to a fifth of the screen
 * width, and reveals the name and source only when the load's success callback fires. The holder
 * keeps a strong reference to the callback because the loader receives it only through a
 * WeakReference.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.image.BaseImageLoader;
import com.aa.swipe.image.ImageLoadCallback;
import com.aa.swipe.model.FacebookAlbum;
import com.aa.swipe.ui.ScreenDimens;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An Adapter for the photo picker's album grid.
 */
public class AlbumPickerAdapter extends RecyclerView.Adapter<AlbumPickerAdapter.AlbumViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setAlbums is called.
     */
    private List<Album> mAlbums = new ArrayList<>();
    private Context mContext;
    private AlbumSelectionListener mListener;
    private final BaseImageLoader imageLoader;
    private int squareSize;

    public AlbumPickerAdapter(final Context context, final AlbumSelectionListener listener, final BaseImageLoader imageLoader) {
        mContext = context;
        mListener = listener;
        this.imageLoader = imageLoader;
        // Thumbnail edge in pixels, for example 1080 / 5 = 216 on a 1080-pixel-wide screen.
        squareSize = ScreenDimens.getScreenWidth(context) / 5;
    }

    /**
     * Holds the image for an album.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView label;
        private TextView location;
        /**
         * Strong reference that keeps the weakly passed callback alive for as long as the holder
         * holds it.
         */
        private ImageLoadCallback imageLoadCallback;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ppa_image);
            label = itemView.findViewById(R.id.ia_label);
            location = itemView.findViewById(R.id.ia_location);
        }
    }

    /**
     * Interface used to notify listeners when an album has been selected.
     */
    public interface AlbumSelectionListener {
        void onAlbumSelected(Album album);
    }

    /**
     * Any source of albums can fill the grid by supplying an image location and a display name.
     */
    public interface Album {
        String getImageLocation();
        String getName();
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_picker_album, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, final int position) {
        final Album album = mAlbums.get(position);
        String urlPath = album.getImageLocation();

        // Holders are recycled, so text and visibility from a previously bound album are cleared
        // before the new load.
        holder.label.setText("");
        ((ViewGroup) holder.label.getParent()).setVisibility(View.INVISIBLE);
        holder.location.setVisibility(View.INVISIBLE);

        // With no image location nothing is loaded and the text stays hidden, but the cell is
        // still clickable.
        if(urlPath != null) {

            ImageLoadCallback imageLoadCallback = new ImageLoadCallback() {
                @Override
                public void onError(Exception ex) {
                    logging.Logger.e("SwipeApplication", ex, ex.getMessage());
                }

                @Override
                public void onSuccess() {
                    holder.label.setText(album.getName());
                    ((ViewGroup) holder.label.getParent()).setVisibility(View.VISIBLE);
                    holder.location.setVisibility(View.VISIBLE);
                    // FacebookAlbum instances get the via-Facebook label; every other Album gets
                    // the from-device label.
                    holder.location.setText(mContext.getString((album instanceof FacebookAlbum )?
                            R.string.ph_pick_alb_via_fb :
                            R.string.ph_pick_alb_from_device));
                }
            };

            holder.imageLoadCallback = imageLoadCallback;
            // Both target sizes are squareSize, giving a square thumbnail; the callback is wrapped
            // in a WeakReference, so the holder's field is what keeps it reachable.
            imageLoader.loadImage(
                    holder.image,
                    null,
                    "PhotoPickerAlbumImage",
                    urlPath,
                    -1,
                    -1,
                    null,
                    false,
                    true,
                    false,
                    true,
                    squareSize,
                    squareSize,
                    null,
                    new WeakReference<>(imageLoadCallback)
            );
        }

        // The listener captures this album, so a tap reports the album bound at bind time, and a
        // null listener ignores taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAlbumSelected(album);
                }
            }
        });
    }

    /**
     * The caller's list is used as-is rather than copied, and all cells are redrawn.
     */
    public void setAlbums(List<Album> albums) {
        mAlbums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to setAlbums, counts as zero items.
        return (mAlbums != null) ? mAlbums.size() : 0;
    }
}
