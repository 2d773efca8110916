/*
 * Abstract binding for the layout_item_activity_center_body list item. It exposes thirteen of the
 * item's views, among them two expandable text blocks, a swipe layout with an actions frame,
 * cards, icons and a button. Callers inflate it and feed in an ActivityModel, text values, enabled
 * and selected flags and an ActivityNavigator through the abstract setters, which a concrete
 * subclass implements. Title, subtitle and selected can be read back; these reads return whatever
 * is currently held in the protected fields.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.ExpandableTextView;
import com.privalio.feed.view.ActivityNavigator;
import com.privalio.activity.model.ActivityModel;
import com.daimajia.swipe.SwipeLayout;

public abstract class ActivityCenterBodyBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor. They are the only views of the
     * item reachable from outside without searching the root.
     */
    @NonNull
    public final ExpandableTextView notes;
    @NonNull
    public final ExpandableTextView details;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayoutCompat content;
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final FrameLayout actions;
    @NonNull
    public final AppCompatTextView primary;
    @NonNull
    public final AppCompatTextView secondary;
    @NonNull
    public final CardView cardBackground;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatButton button;
    /**
     * selected and enabled are primitives, so they read as false until a value is stored. data,
     * subtitle, status, title and description start as null.
     */
    @Bindable
    protected ActivityModel data;
    @Bindable
    protected boolean selected;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean enabled;
    @Bindable
    protected ActivityNavigator status;
    @Bindable
    protected String title;
    @Bindable
    protected String description;

    /**
     * Stores each retained view argument in its field after the base constructor has registered
     * the root view and the local field count.
     */
    protected ActivityCenterBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ExpandableTextView notes
            , ExpandableTextView details
            , CardView card
            , LinearLayoutCompat content
            , SwipeLayout swipe
            , FrameLayout actions
            , AppCompatTextView primary
            , AppCompatTextView secondary
            , CardView cardBackground
            , View swipeBackground
            , AppCompatImageView icon
            , AppCompatTextView label
            , AppCompatImageView trailingIcon
            , AppCompatButton button
            , View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notes = notes;
        this.details = details;
        this.card = card;
        this.content = content;
        this.swipe = swipe;
        this.actions = actions;
        this.primary = primary;
        this.secondary = secondary;
        this.cardBackground = cardBackground;
        this.icon = icon;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.button = button;
    }

    public abstract void setData(@Nullable ActivityModel data);

    public abstract void setDescription(@Nullable String description);

    /**
     * Reads the protected title field directly. This class declares setTitleText rather than a
     * setTitle, so the result is null unless that field has been assigned.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }
    public abstract void setEnabled(boolean enabled);
    public abstract void setTitleText(@Nullable String label);
    /**
     * The parameter is named selected, matching the flag that isSelected reads, although the
     * setter itself is called setSwiped.
     */
    public abstract void setSwiped(boolean selected);
    /**
     * Returns the stored selected flag, which is false by default.
     */
    public boolean isSelected() {
        return this.selected;
    }
    public abstract void setSubtitle(@Nullable String subtitle);
    /**
     * Returns the stored subtitle, which is null until one is assigned.
     */
    public String getSubtitle() {
        return this.subtitle;
    }
    public abstract void setStatus(@Nullable ActivityNavigator status);

    /**
     * Uses the default DataBindingComponent registered with DataBindingUtil, so the deprecated
     * overload below is the only code path that inflates the layout.
     */
    @NonNull
    public static ActivityCenterBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCenterBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the matching binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_activity_center_body, root, attachToRoot, bindingComponent);
    }
}
