/*
 * Callbacks a photo item sends: click, selection toggle, and deselection.
 */
package com.privalio.recovery.contracts;

public interface PhotoSelectionListener {

    public void onPhotoClick();

    public void onPhotoToggle();

    public void onPhotoDeselect();
}
