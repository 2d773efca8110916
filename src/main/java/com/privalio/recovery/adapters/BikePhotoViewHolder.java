/*
 * Row holder for a selectable bike photo: it loads a file as a circle-cropped bitmap and tracks
 * whether the photo is selected. Toggles are reported to the BikeSelectionView presenter, which is
 * handed this holder as a PhotoSelectionListener and can later clear it through onPhotoDeselect.
 * bindPhoto or bindSelectionState must run before any listener callback, since the callbacks use
 * the presenter those methods set.
 */
package com.privalio.recovery.adapters;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privalio.axa.R;
import com.privalio.binding.PhotoItemBinding;
import com.privalio.recovery.contracts.BikeSelectionView;
import com.privalio.recovery.contracts.PhotoSelectionListener;

import java.io.File;

public class BikePhotoViewHolder extends RecyclerView.ViewHolder implements PhotoSelectionListener {

    /**
     * The binding's listener is this holder, so layout events arrive at the three
     * PhotoSelectionListener methods.
     */
    private final PhotoItemBinding binding;
    private File photoFile;
    private boolean selected;
    private BikeSelectionView presenter;
    private final Context context;

    public BikePhotoViewHolder(PhotoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        binding.setListener(this);
        // Outline clipping needs Lollipop or later, so older devices keep unclipped corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.photoLayout.setClipToOutline(true);
        }
    }

    public void bindPhoto(BikeSelectionView presenter, File file) {
        this.presenter = presenter;
        this.photoFile = file;
        // RecyclerView reuses holders, so the selection flag and binding state are reset on every
        // bind.
        selected = false;
        binding.setSelected(false);
        Glide.with(context).asBitmap().load(photoFile.getPath())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.photoImage);
    }

    public void bindSelectionState(BikeSelectionView presenter, boolean shouldShow) {
        this.presenter = presenter;
        binding.setSelected(true);
        selected = false;
        // With shouldShow true the frame gets the invalid-field background; otherwise it gets the
        // white rounded shape.
        binding.frameLayout.setBackground(ContextCompat.getDrawable(context, shouldShow ? R.drawable.recover_field_invalid : R.drawable.shape_rounded_edges_white));
    }

    @Override
    public void onPhotoToggle() {
        // Selecting passes the holder itself, so the presenter can deselect it later; deselecting
        // passes only the file.
        if (selected) {
            selected = false;
            presenter.removePhoto(photoFile);
        } else {
            presenter.selectPhoto(this);
            selected = true;
        }
        // The overlay fades in when selecting and fades back out when deselecting.
        binding.selectionFrame.animate().alpha(selected ? 0.8f : 0f).setDuration(200);
        binding.checkImage.animate().alpha(selected ? 1f : 0f).setDuration(200);
    }

    @Override
    public void onPhotoDeselect() {
        // Resets the overlay, check mark and flag without notifying the presenter.
        binding.selectionFrame.animate().alpha(0f).setDuration(200);
        binding.checkImage.animate().alpha(0f).setDuration(200);
        selected = false;
    }

    @Override
    public void onPhotoClick() {
        // clear selection.
        presenter.clearSelection();

    }
}
