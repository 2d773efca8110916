/*
 * Abstract binding for a weekly-report card. The constructor keeps five views from the subclass
 * and drops the CardView argument, and four protected fields hold the values the concrete setters
 * store. Nothing here touches the views; the subclass copies the fields into them when a rebind
 * runs.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.TextViewNoClipping;

/**
 * Abstract binding for a card with a title, an icon, a subtitle and a description; a concrete
 * subclass implements the setters and writes the values into the views held here.
 */
public abstract class LayoutRideTypeWeeklyReportBinding extends ViewDataBinding {
    /**
     * Shows the string that the subclass's setTitle stores.
     */
    public final AppCompatTextView titleView;

    public final LinearLayoutCompat container;

    public final AppCompatImageView imageView;

    /**
     * Shows the string that the subclass's setSubtitle stores.
     */
    public final AppCompatTextView subtitleView;

    /**
     * Shows the description field.
     */
    public final TextViewNoClipping clippedTextView;

    /**
     * Filled by setSubtitle in the subclass and shown in subtitleView.
     */
    protected String title;
    /**
     * Drawn into imageView through ViewUtils by the subclass.
     */
    protected Drawable iconDrawable;
    /**
     * Filled by setTitle in the subclass and shown in titleView.
     */
    protected String subtitle;
    protected String description;

    /**
     * The CardView argument is accepted but not kept in a field, so only the five other views are
     * reachable through this binding.
     */
    protected LayoutRideTypeWeeklyReportBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView,
                               LinearLayoutCompat linearLayoutCompat, CardView cardView,
                               AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2,
                               TextViewNoClipping textViewNoClipping) {
        // The int passed to super is the number of observable local fields this binding tracks.
        super(obj, view, i);
        this.titleView = appCompatTextView;
        this.container = linearLayoutCompat;
        this.imageView = appCompatImageView;
        this.subtitleView = appCompatTextView2;
        this.clippedTextView = textViewNoClipping;
    }

    public abstract void setTitle(String str);

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setSubtitle(String str);

    public abstract void setDescription(String description);
}
