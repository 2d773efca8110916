/*
 * Shows a page's body, title and expand title, forwards three dealers and three strings to
 * included bindings, and picks the icon drawable from a Boolean; the secondary and tertiary
 * dealers also decide whether their included binding's root is shown. Setters mark dirty bits
 * under the lock and request a rebind. executeBindings pushes changed values into its own views
 * and the included bindings, then runs those bindings in the same pass. Clicks on the issue layout
 * go to the issue listener, which is read at click time.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.listener.ClickListener;
import com.privalio.util.ViewUtils;

/**
 * Binds a troubleshooting issue page made from four included layouts plus its own views. Own dirty
 * bits: 0x10 primary dealer, 0x20 secondary dealer, 0x40 second text, 0x80 first text, 0x100 third
 * text, 0x400 expanded flag, 0x800 tertiary dealer, 0x1000 issue, 0x2000 page, 0x4000 full rebind. Bits 0x8000 and above
 * only record which side of each null check or boolean was taken.
 */
public class TroubleShootingDetailBinding extends TroubleShootingIssuePageBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views in slots 0, 3 and 8 have no field in the parent binding, so they are held here; only
     * mboundView8 receives data, the expand title.
     */
    private final android.widget.ScrollView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private final android.widget.TextView mboundView8;
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots: 0 to 9 are this layout's own views, 10 to 13 the included bindings, and
        // 14 to 15 views captured by id. Each setIncludes call names the slot of the containing
        // view, then the included layouts and the slots their bindings take, so slot 1 holds the
        // information text and dealer info includes, slot 3 the bullet points card and slot 4 the
        // nearby dealer item.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_information_text", "layout_dealer_info"},
            new int[] {10, 11},
            new int[] {R.layout.layout_information_text,
                R.layout.layout_dealer_info});
        sIncludes.setIncludes(3, 
            new String[] {"layout_bullet_points_card"},
            new int[] {13},
            new int[] {R.layout.layout_bullet_points_card});
        sIncludes.setIncludes(4, 
            new String[] {"item_dealer_nearby"},
            new int[] {12},
            new int[] {R.layout.item_dealer_nearby});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCard, 14);
        sViewsWithIds.put(R.id.layoutDivider, 15);
    }


    public TroubleShootingDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TroubleShootingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 to 13 arrive as binding objects rather than views because the include map makes
        // mapBindings create a binding for each included layout.
        super(bindingComponent, root, 4
                , (com.privalio.binding.LayoutInformationTextBinding) bindings[10]
                , (com.privalio.binding.LayoutDealerInfoBinding) bindings[11]
                , (com.privalio.binding.ItemDealerNearbyBinding) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.privalio.binding.InfoCardBinding) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Each included binding is registered as contained by this one before the first rebind,
        // which invalidateAll requests at the end of the constructor.
        setContainedBinding(this.informationText);
        setContainedBinding(this.dealerInfo3);
        setContainedBinding(this.dealerInfo);
        this.iconView.setTag(null);
        setContainedBinding(this.infoCard);
        this.divider.setTag(null);
        this.contentLayout.setTag(null);
        this.arrowView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.footerLayout.setTag(null);
        this.issueLayout.setTag(null);
        this.resolvedText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFirstText(java.lang.String FirstText) {
        this.firstText = FirstText;
        // As in every setter, the bit is set under the lock so that executeBindings, which copies
        // and clears the bits under the same lock, cannot lose it.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setSecondText(java.lang.String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setThirdText(java.lang.String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setTertiaryDealer(Dealer TertiaryDealer) {
        this.tertiaryDealer = TertiaryDealer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setSecondaryDealer(Dealer secondaryDealer) {
        this.secondaryDealer = secondaryDealer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setFlag(java.lang.Boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }
    @Override
    public void setPage(TroubleShootingPage Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setPrimaryDealer(Dealer PrimaryDealer) {
        this.primaryDealer = PrimaryDealer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setIssue(com.privalio.troubleshooting.view.ClickListener Issue) {
        this.issue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // issue
        com.privalio.troubleshooting.view.ClickListener issue = this.issue;
        // issue != null
        boolean issueJavaLangObjectNull = false;



        issueJavaLangObjectNull = (issue) != (null);
        if (issueJavaLangObjectNull) {




            // The clicked view is passed through; with no issue set, the tap is ignored.
            issue.onViewClicked(v);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // primaryDealer
        Dealer primaryDealer = this.primaryDealer;
        // dealer
        Dealer dealer = this.secondaryDealer;
        // header
        java.lang.String header = this.secondText;
        // subtitle
        java.lang.String subtitle = this.firstText;
        // footer
        java.lang.String footer = this.thirdText;
        // expanded state shown by the arrow icon
        java.lang.Boolean expandedState = this.flag;
        // nearbyDealer
        Dealer nearbyDealer = this.tertiaryDealer;
        // page
        TroubleShootingPage page = this.page;
        // dealer != null ? 0 : 8
        int dealerJavaLangObjectNull0X8 = 0;
        // expanded ? ic_right_arrow_black : ic_expand
        Drawable expandedDrawable = null;
        // nearbyDealer != null ? 0 : 8
        int nearbyDealerJavaLangObjectNull0X8 = 0;
        // page.getExpandTitle()
        java.lang.String pageGetExpandTitle = null;
        // page.getImageName()
        java.lang.String pageGetImageName = null;
        // page.getBody()
        java.lang.String pageGetBody = null;
        // page.getTitle()
        java.lang.String pageGetTitle = null;
        // page.getImageName() != null ? 0 : 8
        int pageGetImageNameJavaLangObjectNull0X8 = 0;

        // 0x4020 is secondary dealer or full rebind. Example: setSecondaryDealer(null) sets 0x20,
        // so the dealer info root gets visibility 8 (GONE) and the null dealer is still passed on;
        // a non-null dealer gives 0 (VISIBLE).
        if ((dirtyFlags & 0x4020L) != 0) {
            boolean dealerJavaLangObjectNull = (dealer) != (null);
            if((dirtyFlags & 0x4020L) != 0) {
                if(dealerJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // dealer != null ? 0 : 8
            dealerJavaLangObjectNull0X8 = ((dealerJavaLangObjectNull) ? (0) : (8));
        }
        // 0x4400 is expanded flag or full rebind; true selects ic_right_arrow_black and anything
        // else ic_expand, resolved with the icon view's context.
        if ((dirtyFlags & 0x4400L) != 0) {
            // a null state counts as collapsed
            boolean expanded = safeUnbox(expandedState);
            if((dirtyFlags & 0x4400L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            expandedDrawable = ((expanded)
                    ? (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_right_arrow_black))
                    : (AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_expand)));
        }
        // The same visibility rule as for the secondary dealer, applied through 0x4800 to the
        // binding that receives the tertiary dealer.
        if ((dirtyFlags & 0x4800L) != 0) {
            boolean nearbyDealerJavaLangObjectNull = (nearbyDealer) != (null);
            if((dirtyFlags & 0x4800L) != 0) {
                if(nearbyDealerJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // nearbyDealer != null ? 0 : 8
            nearbyDealerJavaLangObjectNull0X8 = ((nearbyDealerJavaLangObjectNull) ? (0) : (8));
        }
        // A null page leaves all four page values null, so the body and both titles are cleared
        // and, with no image name, the divider and arrow view both get GONE; a page with an image
        // name shows them.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (page != null) {
                pageGetExpandTitle = page.getExpandTitle();
                pageGetImageName = page.getImageName();
                pageGetBody = page.getBody();
                pageGetTitle = page.getTitle();
            }
            boolean pageGetImageNameJavaLangObjectNull = (pageGetImageName) != (null);
            if((dirtyFlags & 0x6000L) != 0) {
                if(pageGetImageNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // page.getImageName() != null ? 0 : 8
            pageGetImageNameJavaLangObjectNull0X8 = ((pageGetImageNameJavaLangObjectNull) ? (0) : (8));
        }

        // The image name only decides the visibility of the divider and arrow view; its value is
        // not loaded anywhere in this method.
        if ((dirtyFlags & 0x6000L) != 0) {

                this.informationText.setInformation(pageGetBody);
                this.divider.setVisibility(pageGetImageNameJavaLangObjectNull0X8);
                this.arrowView.setVisibility(pageGetImageNameJavaLangObjectNull0X8);
                TextViewBindingAdapter.setText(this.mboundView8, pageGetExpandTitle);
                TextViewBindingAdapter.setText(this.resolvedText, pageGetTitle);
        }
        if ((dirtyFlags & 0x4800L) != 0) {

            this.dealerInfo3.getRoot().setVisibility(nearbyDealerJavaLangObjectNull0X8);
            this.dealerInfo3.setDealer(nearbyDealer);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

            this.dealerInfo.getRoot().setVisibility(dealerJavaLangObjectNull0X8);
            this.dealerInfo.setSecondaryDealer(dealer);
        }
        // The primary dealer has its own bit 0x10 and changes no visibility, unlike the secondary
        // dealer handled just above.
        if ((dirtyFlags & 0x4010L) != 0) {

                this.dealerInfo.setPrimaryDealer(primaryDealer);
        }
        if ((dirtyFlags & 0x4400L) != 0) {

            ViewUtils.setDrawable(this.iconView, expandedDrawable);
        }
        // infoCard receives firstText as its name, secondText as its subtitle and thirdText as its
        // description; each is pushed only when its own bit or the full rebind bit is set.
        if ((dirtyFlags & 0x4080L) != 0) {

                this.infoCard.setName(subtitle);
        }
        if ((dirtyFlags & 0x4040L) != 0) {

                this.infoCard.setSubtitle(header);
        }
        if ((dirtyFlags & 0x4100L) != 0) {

                this.infoCard.setDescription(footer);
        }
        // The issue layout listener is attached only on a full rebind; onItemClick reads the
        // current issue, so later setIssue calls need no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.issueLayout.setOnClickListener(mCallback5);
        }
        // Runs the included bindings after their new values were set above, so they update their
        // views in this same pass instead of waiting for a separate rebind.
        executeBindingsOn(informationText);
        executeBindingsOn(dealerInfo3);
        executeBindingsOn(dealerInfo);
        executeBindingsOn(infoCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock first; the included bindings are then asked in turn,
        // so a pending change in any of them counts as pending here.
        if (informationText.hasPendingBindings()) {
            return true;
        }
        if (dealerInfo3.hasPendingBindings()) {
            return true;
        }
        if (dealerInfo.hasPendingBindings()) {
            return true;
        }
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // Each included binding is invalidated as well, so the next pass refreshes them fully; the
        // single requestRebind that follows covers this binding.
        informationText.invalidateAll();
        dealerInfo3.invalidateAll();
        dealerInfo.invalidateAll();
        infoCard.invalidateAll();
        requestRebind();
    }
}
