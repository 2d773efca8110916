/*
 * Turns a Dealer, a LocationMapView and two booleans into the text and visibility of a card with
 * three included data rows, and forwards four clicks to the view model. Setters record a dirty bit
 * and request a rebind. executeBindings takes a snapshot of the bits, derives text and visibility
 * values in a fixed order, writes only the views whose bits apply, and then runs the three row
 * bindings. The rebind-all bit 0x100 is the only bit that attaches listeners and row labels, so
 * the constructor's invalidateAll must run before the card responds to clicks. The row bindings
 * are invalidated and polled together with this one.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

/**
 * Binds the dealer card: name, address, the website, phone and e-mail rows, and the footer
 * buttons. Each click is routed through onItemClick by the id given to its
 * ClickListener.
 */
public class DealerInfoBindingImpl extends DealerInfoCardBinding implements com.privalio.listener.ClickListener.ClickCallback {

    /**
     * Both tables feed mapBindings: sIncludes says where the included rows sit, and sViewsWithIds
     * lists the views it finds by resource id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Index 1 is the container that holds the three included rows. They land at bindings 11,
        // 12 and 13 and are passed to super as addressPair (13), emailPair (12) and websitePair
        // (11).
        sIncludes.setIncludes(1,
                new String[] {"layout_dealer_information_data_item", "layout_dealer_information_data_item", "layout_dealer_information_data_item"},
                new int[] {11, 12, 13},
                new int[] {com.privalio.axa.R.layout.layout_dealer_information_data_item,
                        com.privalio.axa.R.layout.layout_dealer_information_data_item,
                        com.privalio.axa.R.layout.layout_dealer_information_data_item});
        // The card view and the no-details text are found by id and placed in slots 14 and 15, the
        // last two of the 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dealerInfoCardView, 14);
        sViewsWithIds.put(R.id.noAdditionalDetailsTextView, 15);
    }
    /**
     * Each setter owns one bit: 0x8 empty, 0x10 viewModel, 0x40 loading, 0x80 dealer.
     * 0x100 means rebind everything. Starting at -1 keeps every bit set until the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootFrame;
    private final androidx.appcompat.widget.LinearLayoutCompat dealerInfoContainer;
    private final android.view.View topDivider;
    private final android.view.View middleDivider;
    private final android.view.View bottomDivider;
    private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    private final androidx.appcompat.widget.AppCompatTextView noAdditionalDetailsTextView;
    /**
     * Listener ids: 1 on nameText, 2 on phoneText, 3 on callButton, 4 on directionsButton.
     * onItemClick must keep a case for each id.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;

    public DealerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Of the 16 slots, 0 to 10 hold views of this layout, 11 to 13 hold the included rows, and
        // 14 and 15 hold the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DealerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[12]
                , (com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                );
        this.callButton.setTag(null);
        this.phoneText.setTag(null);
        // setContainedBinding registers each included row binding as a child of this binding.
        setContainedBinding(this.addressPair);
        this.nameText.setTag(null);
        setContainedBinding(this.emailPair);
        setContainedBinding(this.websitePair);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.dealerInfoContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.dealerInfoContainer.setTag(null);
        this.topDivider = (android.view.View) bindings[5];
        this.topDivider.setTag(null);
        this.middleDivider = (android.view.View) bindings[6];
        this.middleDivider.setTag(null);
        this.bottomDivider = (android.view.View) bindings[7];
        this.bottomDivider.setTag(null);
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.footerLayout.setTag(null);
        // Slot 15 is also passed to the superclass, so this field and the superclass field name
        // the same view.
        this.noAdditionalDetailsTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.noAdditionalDetailsTextView.setTag(null);
        this.directionsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.privalio.listener.ClickListener(this, 1);
        mCallback24 = new com.privalio.listener.ClickListener(this, 4);
        mCallback22 = new com.privalio.listener.ClickListener(this, 2);
        mCallback23 = new com.privalio.listener.ClickListener(this, 3);
        // invalidateAll runs after all four listener fields are assigned, so the full pass with
        // bit 0x100 can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 matches every test mask in executeBindings (0x108, 0x140, 0x180, 0x188,
                // 0x110 and 0x100). The three rows are invalidated as well, so their own views
                // refresh in the same pass.
                mDirtyFlags = 0x100L;
        }
        websitePair.invalidateAll();
        emailPair.invalidateAll();
        addressPair.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included row counts as pending for the card, because executeBindings
        // is what runs the rows' bindings.
        if (websitePair.hasPendingBindings()) {
            return true;
        }
        if (emailPair.hasPendingBindings()) {
            return true;
        }
        if (addressPair.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each setter stores its value, ORs its bit under the lock and requests a rebind. setEmpty's
     * bit 0x8 reaches the footer, the no-details text and the empty check through masks 0x108 and
     * 0x188.
     */
    @Override
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDealer(com.privalio.ctkit.sdk.data.Dealer Dealer) {
        this.dealer = Dealer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.dealer.view.LocationMapView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only pushes the viewModel into the three rows as their model. Click handlers read
            // the field when they run, so no listener is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs after this leaves
            // its bit for the next pass, which its own requestRebind schedules.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = this.empty;
        int dealerInfoVisibleViewVISIBLEViewGONE = 0;
        com.privalio.dealer.view.LocationMapView viewModel = this.viewModel;
        boolean loading = this.loading;
        int backModeViewGONEViewVISIBLE = 0;
        java.lang.String selectButtonBackModeBtnGoBackSelectButtonDealerSelect = null;
        com.privalio.ctkit.sdk.data.Dealer dealer = this.dealer;
        java.lang.String dealerName = null;
        java.lang.String dealerGetPhoneNumber = null;
        java.lang.String dealerGetWebsite = null;
        java.lang.String dealerGetEmail = null;
        java.lang.String dealerAddressDealerPostalCodeSpaceDealerCity = null;
        boolean dealerPhoneNumberNull = false;
        boolean dealerWebsiteNull = false;
        boolean dealerEmailNull = false;
        boolean dealerPhoneNumberIsEmpty = false;
        boolean dealerWebsiteIsEmpty = false;
        boolean dealerEmailIsEmpty = false;
        boolean dealerWebsiteAndPhoneNumberEmpty = false;
        boolean dealerContactDetailsEmpty = false;
        boolean noAdditionalDetailsVisible = false;
        int websiteInfoDealerWebsiteIsEmptyViewGONEViewVISIBLE = 0;
        int phoneInfoDealerPhoneNumberIsEmptyViewGONEViewVISIBLE = 0;
        int emailInfoDealerEmailIsEmptyViewGONEViewVISIBLE = 0;
        int noAdditionalDetailsViewVISIBLEViewGONE = 0;

        // Under mask 0x108, footerLayout is VISIBLE only when empty is true. For example, empty
        // false hides the footer even when a dealer is set.
        if ((dirtyFlags & 0x108L) != 0) {

                if ((dirtyFlags & 0x108L) != 0) {
                    if(empty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if (empty) {
                        dealerInfoVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        dealerInfoVisibleViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }
        // Under mask 0x140, loading alone decides both the call button's visibility and which of
        // two string resources labels the directions button.
        if ((dirtyFlags & 0x140L) != 0) {

                if ((dirtyFlags & 0x140L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                if (loading) {
                        backModeViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        backModeViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            if (loading) {
                    selectButtonBackModeBtnGoBackSelectButtonDealerSelect = this.directionsButton.getResources().getString(R.string.btn_go_back);
            }
            else {
                    selectButtonBackModeBtnGoBackSelectButtonDealerSelect = this.directionsButton.getResources().getString(R.string.dealer_select);
            }
        }
        // Inside this block, the dealer fields are fetched only on a dealer change or full rebind
        // (0x180). On an empty-only change the phone and e-mail locals stay null until the chain
        // below fetches them.
        if ((dirtyFlags & 0x188L) != 0) {

                if ((dirtyFlags & 0x180L) != 0) {
                        java.lang.String dealerPostalCode = null;
                        java.lang.String dealerAddress = null;
                        java.lang.String dealerCity = null;

                        // A null dealer leaves every local null, which the checks below treat as
                        // empty, hiding all three rows.
                        if (dealer != null) {
                            // read dealer.getName()
                            dealerName = dealer.getName();
                            // read dealer.getPostalCode()
                            dealerPostalCode = dealer.getPostalCode();
                            // read dealer.getPhoneNumber()
                            dealerGetPhoneNumber = dealer.getPhoneNumber();
                            // read dealer.getAddress()
                            dealerAddress = dealer.getAddress();
                            // read dealer.getCity()
                            dealerCity = dealer.getCity();
                            // read dealer.getEmail()
                            dealerGetEmail = dealer.getEmail();
                        }

                        dealerPhoneNumberNull = (dealerGetPhoneNumber) == null;
                        // read dealer.getAddress() + ", "
                        dealerAddressDealerPostalCodeSpaceDealerCity = (dealerAddress != null ? dealerAddress : "") + ", ";
                        dealerEmailNull = (dealerGetEmail) == null;

                        // These bits decide whether isEmpty is called. 0x8000 marks a non-null
                        // phone and lets its isEmpty run below; 0x10000 marks null and skips the
                        // call.
                        if ((dirtyFlags & 0x10000180L) != 0) {
                            if(dealerPhoneNumberNull) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }

                        if ((dirtyFlags & 0x400000180L) != 0) {
                            if (dealerEmailNull) {
                                    dirtyFlags |= 0x100000L;
                            } else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        // read dealer.getAddress() + ", " + dealer.getPostalCode()
                        dealerAddressDealerPostalCodeSpaceDealerCity = dealerAddressDealerPostalCodeSpaceDealerCity + (dealerPostalCode != null ? dealerPostalCode : "");
                        // read (dealer.getAddress() + ", " + dealer.getPostalCode()) + " "
                        dealerAddressDealerPostalCodeSpaceDealerCity = dealerAddressDealerPostalCodeSpaceDealerCity + " ";
                        // read ((dealer.getAddress() + ", " + dealer.getPostalCode()) + " ") + dealer.getCity()
                        dealerAddressDealerPostalCodeSpaceDealerCity = dealerAddressDealerPostalCodeSpaceDealerCity + (dealerCity != null ? dealerCity : "");
                }

                if (dealer != null) {
                    // read dealer.getWebsite()
                    dealerGetWebsite = dealer.getWebsite();
                }
                // Website is read whenever the dealer or empty changes. It is the
                // first input to the combined empty check.
                dealerWebsiteNull = (dealerGetWebsite) == null;

                if ((dirtyFlags & 0x188L) != 0) {
                    if(dealerWebsiteNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }

        // isEmpty is called only on a non-null website. A null website is forced to empty just
        // below, so both null and an empty string count as empty.
        if ((dirtyFlags & 0x20000L) != 0 && dealerGetWebsite != null) {
            // read dealer.getWebsite().isEmpty()
            dealerWebsiteIsEmpty = dealerGetWebsite.isEmpty();
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (dealerWebsiteNull){

                        dealerWebsiteIsEmpty = true;
                }

                if ((dirtyFlags & 0x188L) != 0) {
                    if(dealerWebsiteIsEmpty) {
                            // 0x10000000 marks the website as empty. Only then does the phone
                            // block below fetch the phone again, so each later contact value is
                            // checked only while all earlier ones are empty.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                if ((dirtyFlags & 0x180L) != 0) {
                    if(dealerWebsiteIsEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // The visibility int starts at 0, which is View.VISIBLE, so a row stays visible
                // unless this line sets GONE. It is set only when 0x180 applies, the same case in
                // which it is written to the views.
                if ((dirtyFlags & 0x180L) != 0 && dealerWebsiteIsEmpty) {
                        websiteInfoDealerWebsiteIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // This block runs only when the website is empty. On an empty-only change, this is where
        // the phone is first fetched, because the earlier read needed 0x180.
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (dealer != null) {
                    // read dealer.getPhoneNumber()
                    dealerGetPhoneNumber = dealer.getPhoneNumber();
                }
                dealerPhoneNumberNull = (dealerGetPhoneNumber) == null;

                if ((dirtyFlags & 0x10000180L) != 0) {
                    if(dealerPhoneNumberNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        if ((dirtyFlags & 0x8000L) != 0 && dealerGetPhoneNumber != null) {
            // read dealer.getPhoneNumber().isEmpty()
            dealerPhoneNumberIsEmpty = dealerGetPhoneNumber.isEmpty();
        }
        if ((dirtyFlags & 0x10000180L) != 0) {

                if (dealerPhoneNumberNull){

                        dealerPhoneNumberIsEmpty = true;
                }

                if ((dirtyFlags & 0x180L) != 0) {
                    if(dealerPhoneNumberIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                if ((dirtyFlags & 0x180L) != 0 && dealerPhoneNumberIsEmpty) {
                        phoneInfoDealerPhoneNumberIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // The empty check is a chain of ANDs: website, then phone, then e-mail below.
                dealerWebsiteAndPhoneNumberEmpty = dealerWebsiteIsEmpty && dealerPhoneNumberIsEmpty;

                if ((dirtyFlags & 0x188L) != 0) {
                    if(dealerWebsiteAndPhoneNumberEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
        }

        // 0x400000000, meaning website and phone are both empty, is what makes the e-mail fetch
        // run on an empty-only change.
        if ((dirtyFlags & 0x400000000L) != 0) {

                if (dealer != null) {
                    // read dealer.getEmail()
                    dealerGetEmail = dealer.getEmail();
                }
                dealerEmailNull = (dealerGetEmail) == null;

                if ((dirtyFlags & 0x400000180L) != 0) {
                    if(dealerEmailNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        if ((dirtyFlags & 0x80000L) != 0 && dealerGetEmail != null) {
            // read dealer.getEmail().isEmpty()
            dealerEmailIsEmpty = dealerGetEmail.isEmpty();
        }
        if ((dirtyFlags & 0x400000180L) != 0) {

                if (dealerEmailNull){

                        dealerEmailIsEmpty = true;
                }

                if ((dirtyFlags & 0x180L) != 0) {
                    if(dealerEmailIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                if ((dirtyFlags & 0x180L) != 0 && dealerEmailIsEmpty) {
                        emailInfoDealerEmailIsEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                // For example, a null website and a null phone with an e-mail set give contact
                // details that are not empty. The no-details text then stays GONE, and on a dealer
                // change the website and phone rows are hidden while the e-mail row shows.
                dealerContactDetailsEmpty = dealerWebsiteAndPhoneNumberEmpty && dealerEmailIsEmpty;

                if ((dirtyFlags & 0x188L) != 0) {
                    if(dealerContactDetailsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }

        if ((dirtyFlags & 0x400L) != 0) {
            if((dirtyFlags & 0x108L) != 0) {
                if(empty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        if ((dirtyFlags & 0x188L) != 0) {

                // the card without further details only shows when website, phone number and e-mail are all empty
                noAdditionalDetailsVisible = dealerContactDetailsEmpty && empty;

                if ((dirtyFlags & 0x188L) != 0) {
                    if(noAdditionalDetailsVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // For example, if all three contact values are empty and the empty flag is
                // true, the text shows. If any one is present, or the flag is false, the text is
                // GONE.
                if (noAdditionalDetailsVisible) {
                        noAdditionalDetailsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        noAdditionalDetailsViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        // Only a full rebind attaches listeners and sets row labels. addressPair gets the
        // dealer_mail label, emailPair gets dealer_phone_number and websitePair gets
        // dealer_website, paired with the values each receives in the 0x180 block.
        if ((dirtyFlags & 0x100L) != 0) {
            this.callButton.setOnClickListener(mCallback23);
            this.phoneText.setOnClickListener(mCallback22);
                this.addressPair.setFirstText(getRoot().getResources().getString(R.string.dealer_mail));
            this.nameText.setOnClickListener(mCallback21);
                this.emailPair.setFirstText(getRoot().getResources().getString(R.string.dealer_phone_number));
                this.websitePair.setFirstText(getRoot().getResources().getString(R.string.dealer_website));
            this.directionsButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // loading hides the call button and relabels the select button "go back";
                // otherwise the button shows the select label.
                this.callButton.setVisibility(backModeViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionsButton, selectButtonBackModeBtnGoBackSelectButtonDealerSelect);
        }
        // Under mask 0x180, phoneText shows the joined address string. Each row and its divider
        // share one visibility: website with topDivider, phone with middleDivider, e-mail with
        // bottomDivider.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, dealerAddressDealerPostalCodeSpaceDealerCity);
                this.addressPair.getRoot().setVisibility(emailInfoDealerEmailIsEmptyViewGONEViewVISIBLE);
                this.addressPair.setSecondText(dealerGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dealerName);
                this.emailPair.getRoot().setVisibility(phoneInfoDealerPhoneNumberIsEmptyViewGONEViewVISIBLE);
                this.emailPair.setSecondText(dealerGetPhoneNumber);
                this.websitePair.getRoot().setVisibility(websiteInfoDealerWebsiteIsEmptyViewGONEViewVISIBLE);
                this.websitePair.setSecondText(dealerGetWebsite);
            this.topDivider.setVisibility(websiteInfoDealerWebsiteIsEmptyViewGONEViewVISIBLE);
            this.middleDivider.setVisibility(phoneInfoDealerPhoneNumberIsEmptyViewGONEViewVISIBLE);
            this.bottomDivider.setVisibility(emailInfoDealerEmailIsEmptyViewGONEViewVISIBLE);
        }
        // On a full rebind this passes the current field, which is null if setViewModel has not
        // run yet. A later setViewModel passes the field again through bit 0x10.
        if ((dirtyFlags & 0x110L) != 0) {
                this.addressPair.setModel(viewModel);
                this.emailPair.setModel(viewModel);
                this.websitePair.setModel(viewModel);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.footerLayout.setVisibility(dealerInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                this.noAdditionalDetailsTextView.setVisibility(noAdditionalDetailsViewVISIBLEViewGONE);
        }
        // executeBindingsOn runs each row's pending bindings now, so the labels, values and models
        // set above reach the row views in this pass.
        executeBindingsOn(websitePair);
        executeBindingsOn(emailPair);
        executeBindingsOn(addressPair);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.privalio.dealer.view.LocationMapView viewModel = this.viewModel;
        // dealer
        com.privalio.ctkit.sdk.data.Dealer dealer = this.dealer;

        // Both fields are read once into locals above, so each case tests and uses the same
        // references.
        switch(sourceId) {
            // Address click. Like the name click, it shows the dealer's location, but only if both
            // viewModel and dealer are set.
            case 2: {
                // viewModel != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {


                    if (dealer != null) {
                        // viewModel.showLocation(dealer.getLocation())
                        viewModel.showLocation(dealer.getLocation());
                    }
                }
                break;
            }
            // A callButton click asks the view model to refresh the map and does not need a
            // dealer.
            case 3: {
                // viewModel != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {


                    // viewModel.refreshMap()
                    viewModel.refreshMap();
                }
                break;
            }
            // A nameText click makes the same showLocation call as the phoneText click, with the
            // same two null checks.
            case 1: {
                // viewModel != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {


                    if (dealer != null) {
                        // viewModel.showLocation(dealer.getLocation())
                        viewModel.showLocation(dealer.getLocation());
                    }
                }
                break;
            }
            // A directionsButton click hides the map markers, whichever of its two labels is
            // shown.
            case 4: {
                // viewModel != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {


                    // viewModel.hideMarkers()
                    viewModel.hideMarkers();
                }
                break;
            }
        }
    }
}
