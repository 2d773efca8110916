/*
 * Shows the chosen bike photos plus one trailing add-photo slot. Pictures enter through addPicture
 * and leave through removePicture, and each change notifies the list. Positions below the picture
 * count bind a photo and the last position binds the selection state. Recycling any holder clears
 * the selected photo on the listener.
 */
package com.privalio.recovery.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.PhotoItemBinding;
import com.privalio.recovery.adapters.BikePhotoViewHolder;
import com.privalio.recovery.contracts.BikeSelectionView;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PictureAdapter extends RecyclerView.Adapter<BikePhotoViewHolder> {
	private final BikeSelectionView listener;
	private final ArrayList<File> pictures = new ArrayList<>();

	public void removePicture(File file) {
		Intrinsics.checkNotNullParameter(file, "image");
		// The file must be in the list; an absent file gives index -1 and remove throws.
		int indexOf = this.pictures.indexOf(file);
		this.pictures.remove(indexOf);
		notifyItemRemoved(indexOf);
	}

	public void addPicture(File file) {
		Intrinsics.checkNotNullParameter(file, "picture");
		// Files are compared with equals, so a file already in the list is not added again.
		if (!this.pictures.contains(file)) {
			this.pictures.add(file);
			notifyDataSetChanged();
		}
	}

	public final ArrayList<File> getPictures() {
		// Returns the live list, not a copy; changes made through it skip the adapter's
		// notifications.
		return this.pictures;
	}

	// One extra slot after the pictures for the add-photo item.
	@Override
	public int getItemCount() {
		return this.pictures.size() + 1;
	}

	@Override
	public BikePhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		return new BikePhotoViewHolder(PhotoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
	}

	@Override
	public void onViewRecycled(BikePhotoViewHolder bikePhotoViewHolder) {
		Intrinsics.checkNotNullParameter(bikePhotoViewHolder, "holder");
		// Any recycled holder clears the selection, not only the one showing the selected photo.
		this.listener.selectPhoto(null);
	}

	@Override
	public void onBindViewHolder(BikePhotoViewHolder bikePhotoViewHolder, int i) {
		Intrinsics.checkNotNullParameter(bikePhotoViewHolder, "holder");
		// With two pictures the count is 3, so positions 0 and 1 show photos and position 2 is the
		// add slot.
		if (i < this.pictures.size()) {
			bikePhotoViewHolder.bindPhoto(this.listener, this.pictures.get(i));
		} else {
			// Here i equals the picture count, so the flag passed is true.
			bikePhotoViewHolder.bindSelectionState(this.listener, i == this.pictures.size());
		}
	}

	public PictureAdapter(BikeSelectionView bikeSelectionView) {
		Intrinsics.checkNotNullParameter(bikeSelectionView, "mListener");
		this.listener = bikeSelectionView;
	}
}
