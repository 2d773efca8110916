/*
 * Abstract data-binding class for the insurance details fragment layout. It holds direct views
 * such as the action button, card and root layout. It also holds nested bindings for included
 * layouts: three InfoRowBinding rows plus a header row, a ForegroundImageCardBinding header and a
 * CardItemBinding footer. Protected fields keep the texts, visibility flags, loading state and
 * ProductView handler that the concrete subclass's setters write before rebinding. Both static
 * inflate methods end in inflateInternal with the fragment_insurance_details layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InsuranceDetailsFragmentBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    /**
     * Nested bindings give access to the included layouts' own views and setters, for example
     * firstRow.setTitle, without searching the view tree.
     */
    public final com.privalio.binding.InfoRowBinding headerBinding;
    public final com.privalio.binding.ForegroundImageCardBinding detailsHeader;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.privalio.binding.CardItemBinding footerBinding;
    public final com.privalio.binding.InfoRowBinding firstRow;
    public final com.privalio.binding.InfoRowBinding secondRow;
    public final com.privalio.binding.InfoRowBinding thirdRow;
    /**
     * Values behind the abstract setters below; each boolean controls whether a section or the
     * loading state is shown, as the concrete subclass binds it.
     */
    protected String mFooter;
    protected boolean mFooterVisible;
    protected boolean mVisible;
    protected boolean mDetailVisible;
    protected String mDetail;
    protected boolean mLoading;
    protected String mTitle;
    protected com.privalio.view.ProductView mHandler;
    protected String mSubtitle;
    protected boolean mActionVisible;
    protected boolean mHeaderVisible;

    /**
     * The title view argument is taken in the generated parameter order but, unlike the other
     * views, is not stored here.
     */
    protected InsuranceDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.AppCompatButton actionButton
        , com.privalio.binding.InfoRowBinding headerBinding
        , com.privalio.binding.ForegroundImageCardBinding detailsHeader
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.privalio.binding.CardItemBinding footerBinding
        , com.privalio.binding.InfoRowBinding firstRow
        , com.privalio.binding.InfoRowBinding secondRow
        , com.privalio.binding.InfoRowBinding thirdRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.detailsHeader = detailsHeader;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.footerBinding = footerBinding;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
    public abstract void setFooter(String Footer);
    /**
     * Unlike the other setters, setBike has no protected backing field in this class, so the bike
     * value lives only in the concrete subclass.
     */
    public abstract void setBike(com.privalio.ctkit.sdk.data.Bike Bike);
    public abstract void setFooterVisible(boolean FooterVisible);
    public abstract void setVisible(boolean Visible);
    public abstract void setDetailVisible(boolean DetailVisible);
    public abstract void setDetail(String Detail);
    public abstract void setLoading(boolean Loading);
    public abstract void setTitle(String Title);
    /**
     * Stores the ProductView handler in mHandler through the concrete subclass.
     */
    public abstract void setHandler(com.privalio.view.ProductView Handler);
    public abstract void setSubtitle(String Subtitle);

    /**
     * Inflates with the default component from DataBindingUtil; the deprecated overload takes the
     * component explicitly.
     */
    public static InsuranceDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InsuranceDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<InsuranceDetailsFragmentBinding>inflateInternal(inflater, com.privalio.axa.R.layout.fragment_insurance_details, root, attachToRoot, bindingComponent);
    }

}
