/*
 * Abstract binding base for a bike card that keeps the image, name and button views. It declares
 * two bindable variables, a LoadingView and a Bike. It has no inflate helper and no setters, so
 * instances come from a concrete subclass constructor.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.view.LoadingView;

public abstract class BikeCardBinding extends ViewDataBinding {

    @NonNull
    public final ForegroundImageView image;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatButton button;
    /**
     * Both variables start as null; this class never assigns them.
     */
    @Bindable
    protected LoadingView category;
    @Bindable
    protected Bike bike;

    /**
     * Receives thirteen views but retains only image, name and button. The other views are
     * reachable only through the root view.
     */
    protected BikeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card
            , ForegroundImageView image
            , LinearLayout labels
            , AppCompatTextView name
            , AppCompatButton button
            , CardView alarmLayout
            , AppCompatTextView alarm
            , AppCompatImageView alarmIcon
            , ConstraintLayout infoLayout
            , View lockSeparator
            , View alarmSeparator
            , View imageSeparator
            , AppCompatTextView lock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
        this.button = button;
    }
}
