/*
 * Contract for selecting photos and showing bike details. Selection is passed a
 * PhotoSelectionListener, while removal names the photo by its file.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;

import java.io.File;

public interface BikeSelectionView extends BaseView {


    public void selectPhoto(PhotoSelectionListener listener);

    public void removePhoto(File photo);

    public void clearSelection();

    public void showPhotoPicker();

    public void showBikeDetails(Bike bike, BikeType bikeType);

    public void showErrorMessage(String message);

}
