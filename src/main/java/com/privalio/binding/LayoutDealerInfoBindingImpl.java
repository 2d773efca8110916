/*
 * Concrete binding for the dealer card. The constructor casts a nine-slot array into the
 * superclass fields and keeps the container and two spacer views. It registers the three included
 * item bindings as contained bindings and calls invalidateAll, which also invalidates those
 * children. setDealer sets bit 0x8. executeBindings then reads the dealer fields, composes the
 * address line, picks a visibility for the phone, website and email rows, and writes the texts and
 * visibilities. On a full rebind it also writes the fixed row captions, and it finishes by running
 * the child bindings. hasPendingBindings reports this binding and its three children together.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the dealer card: name, a composed address line and three included label/value rows
 * for website, phone and email, each hidden when its value is null or empty.
 */
public class LayoutDealerInfoBindingImpl extends LayoutDealerInfoBinding {
    
    /**
     * Describes the three item layouts included inside slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Null, so no slot is looked up by plain view id.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayoutCompat container;
    
    private final View spacerTop;
    
    private final View spacerBottom;
    
    static {
        // Nine binding slots: indices 0 to 5 are views in this layout, 6 to 8 are the three
        // included item layouts inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Each include gets its own slot (6, 7 and 8), and all three use the same layout resource.
        sIncludes.setIncludes(1, new String[]{"layout_dealer_information_data_item", "layout_dealer_information_data_item", "layout_dealer_information_data_item"}, new int[]{6, 7, 8}, new int[]{com.privalio.axa.R.layout.layout_dealer_information_data_item, com.privalio.axa.R.layout.layout_dealer_information_data_item, com.privalio.axa.R.layout.layout_dealer_information_data_item});
        sViewsWithIds = null;
    }
    
    public LayoutDealerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the nine-slot array that the private constructor then casts by fixed
        // index, so slot order must match the includes and the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private LayoutDealerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes addressSection, slot 7 emailSection, slot 6 websiteSection, slot 3
        // nameText and slot 2 phoneText.
        super(bindingComponent, root, 3
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[3])
            , ((androidx.cardview.widget.CardView) bindings[0])
            , ((com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[8])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[2])
            , ((com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[7])
            , ((com.privalio.binding.LayoutDealerInformationDataItemBinding) bindings[6])
            );
        this.phoneText.setTag(null);
        this.card.setTag(null);
        // setContainedBinding links each included binding to this one as its containing binding.
        setContainedBinding(this.emailSection);
        this.nameText.setTag(null);
        setContainedBinding(this.addressSection);
        setContainedBinding(this.websiteSection);
        // Slots 1, 4 and 5 are kept here because the base class has no fields for them.
        this.container = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[1]);
        this.container.setTag(null);
        this.spacerTop = ((android.view.View) bindings[4]);
        this.spacerTop.setTag(null);
        this.spacerBottom = ((android.view.View) bindings[5]);
        this.spacerBottom.setTag(null);
        setRootTag(root);
        // Marks everything dirty and invalidates the three included rows, so the first
        // executeBindings writes every view.
        invalidateAll();
    }
    
    /**
     * Pending work in any included row counts too, so a parent is not reported clean while a child
     * row still has to rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        if (websiteSection.hasPendingBindings()) {
            return true;
        }
        if (addressSection.hasPendingBindings()) {
            return true;
        }
        if (emailSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" bit; it also passes the dealer mask 0x18 and the label mask
                // 0x10, so a full rebind sets text, visibility and row labels.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated before requestRebind, so they are dirty when
        // executeBindings runs them at its end.
        websiteSection.invalidateAll();
        addressSection.invalidateAll();
        emailSection.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Dirty bits are copied and cleared under the lock, so a setter racing with this pass
        // marks a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter below is called on the same dealer even if setDealer runs
        // meanwhile.
        com.privalio.ctkit.sdk.data.Dealer mDealer = this.mDealer;
        // 0x18 is the dealer setter bit 0x8 plus the invalidate-all bit 0x10; either one
        // recomputes all dealer-derived values.
        long dealerDirty = dirtyFlags & 0x18L;
        // Initialised here because the null-dealer branch does not assign website, so it stays
        // null for a null dealer.
        java.lang.String website = null;
        boolean websiteNull;
        boolean emailNull;
        boolean phoneNull;
        java.lang.String fullAddress;
        java.lang.String phoneNumber;
        java.lang.String dealerName;
        java.lang.String email;
        if (dealerDirty != 0) {
            java.lang.String city;
            java.lang.String postalCode;
            java.lang.String dealerAddress;
            if (mDealer != null) {
                website = mDealer.getWebsite();
                dealerName = mDealer.getName();
                dealerAddress = mDealer.getAddress();
                city = mDealer.getCity();
                postalCode = mDealer.getPostalCode();
                email = mDealer.getEmail();
                phoneNumber = mDealer.getPhoneNumber();
            } else {
                dealerAddress = null;
                city = null;
                phoneNumber = null;
                dealerName = null;
                email = null;
                postalCode = null;
            }
            websiteNull = website == null;
            // Missing parts are written as empty text, so a dealer with no address still yields
            // a non-null address line.
            java.lang.String addressWithComma = (dealerAddress != null ? dealerAddress : "") + ", ";
            emailNull = email == null;
            phoneNull = phoneNumber == null;
            // Bit pairs 0x4000/0x2000, 0x10000/0x8000 and 0x1000/0x800 record whether website,
            // email and phone were null. Only the non-null bits 0x2000, 0x8000 and 0x800 are
            // tested later, to allow the empty checks.
            if (dealerDirty != 0) {
                if (websiteNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (emailNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (phoneNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // address line: "address, postal code city"
            java.lang.String addressWithPostalCode = addressWithComma + (postalCode != null ? postalCode : "");
            java.lang.String addressWithPostalCodeAndSpace = addressWithPostalCode + " ";
            // Example: address "Main St 1", postal code "1234 AB", city "Delft" gives "Main St 1,
            // 1234 AB Delft".
            fullAddress = addressWithPostalCodeAndSpace + (city != null ? city : "");
        } else {
            // When nothing dealer-related is dirty these defaults are used only under masks that
            // are zero, so they are never written to views.
            phoneNumber = null;
            website = null;
            email = null;
            dealerName = null;
            fullAddress = null;
            emailNull = false;
            phoneNull = false;
            websiteNull = false;
        }
        // The empty check runs only when the value was seen as non-null; a null value is treated
        // as empty in the visibility step below.
        boolean isPhoneEmpty;
        // Example: phone "" is non-null and sets 0x800, and isEmpty gives true, so the row is
        // hidden. Phone "123" gives false, so the row is shown.
        if ((dirtyFlags & 0x800L) != 0 && phoneNumber != null) {
            isPhoneEmpty = phoneNumber.isEmpty();
        } else {
            isPhoneEmpty = false;
        }
        boolean isWebsiteEmpty;
        if ((dirtyFlags & 0x2000L) != 0 && website != null) {
            isWebsiteEmpty = website.isEmpty();
        } else {
            isWebsiteEmpty = false;
        }
        boolean isEmailEmpty = (dirtyFlags & 0x8000L) != 0 && email != null ? email.isEmpty() : false;
        // Same mask as dealerDirty, so visibilities are computed exactly when the dealer values
        // were.
        long visibilityDirty = dirtyFlags & 0x18L;
        int phoneVisibility;
        int websiteVisibility;
        int emailVisibility;
        if (visibilityDirty != 0) {
            // a missing value hides its row like an empty one
            if (phoneNull) {
                isPhoneEmpty = true;
            }
            if (websiteNull) {
                isWebsiteEmpty = true;
            }
            if (emailNull) {
                isEmailEmpty = true;
            }
            if (visibilityDirty != 0) {
                // Bit pairs 0x40/0x20, 0x400/0x200 and 0x100/0x80 record each row's GONE or
                // VISIBLE choice and are not tested afterwards.
                dirtyFlags |= isPhoneEmpty ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isWebsiteEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= isEmailEmpty ? 0x100L : 0x80L;
            }
            phoneVisibility = (isPhoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            websiteVisibility = (isWebsiteEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            emailVisibility = (isEmailEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        } else {
            // Zero equals View.VISIBLE, but these values go unused, because the write block below
            // needs the same 0x18 mask.
            emailVisibility = 0;
            phoneVisibility = 0;
            websiteVisibility = 0;
        }
        if (((dirtyFlags) & (0x18L)) != 0) {
            // phoneText receives the composed address, and addressSection receives the phone
            // number with the phone visibility.
            TextViewBindingAdapter.setText(this.phoneText, fullAddress);
            // Visibility is set on each included row's root view, so caption and value are hidden
            // together.
            this.emailSection.getRoot().setVisibility(emailVisibility);
            this.emailSection.setSecondText(email);
            TextViewBindingAdapter.setText(this.nameText, dealerName);
            this.addressSection.getRoot().setVisibility(phoneVisibility);
            this.addressSection.setSecondText(phoneNumber);
            this.websiteSection.getRoot().setVisibility(websiteVisibility);
            this.websiteSection.setSecondText(website);
            // The top spacer follows the website row and the bottom spacer the phone row, so each
            // spacer disappears together with its row.
            this.spacerTop.setVisibility(websiteVisibility);
            this.spacerBottom.setVisibility(phoneVisibility);
        }
        // Row captions are fixed strings, so they are written only on a full invalidate, never on
        // a dealer change.
        if (((dirtyFlags) & (0x10L)) != 0) {
            // The dealer_phone_number caption goes to addressSection, the row that holds the phone
            // number.
            this.emailSection.setFirstText(getRoot().getResources().getString(com.privalio.axa.R.string.dealer_mail));
            this.addressSection.setFirstText(getRoot().getResources().getString(com.privalio.axa.R.string.dealer_phone_number));
            this.websiteSection.setFirstText(getRoot().getResources().getString(com.privalio.axa.R.string.dealer_website));
        }
        // Child rows are executed after their text and visibility were set here, so they render
        // this pass's values.
        ViewDataBinding.executeBindingsOn(this.websiteSection);
        ViewDataBinding.executeBindingsOn(this.addressSection);
        ViewDataBinding.executeBindingsOn(this.emailSection);
    }

    @Override
    public void setDealer(com.privalio.ctkit.sdk.data.Dealer Dealer) {
        this.mDealer = Dealer;
        synchronized(this) {
                // ORed in, so a pending full-rebind bit 0x10 is kept and the next pass also
                // rewrites the captions.
                mDirtyFlags |= 0x8L;
        }
        // Property id 69 is handed to registered property-change callbacks before the rebind is
        // requested.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

}
