/*
 * Binds a user profile form to a User and a BikeOwnerView. Five edit texts show the user's city,
 * username, address, house number and postal code, and a tap on headerTextView asks the view model
 * to show the no-owner state. Setters record what changed in dirtyFlags under the instance lock
 * and request a rebind. executeBindings reads and clears that mask, derives one extra bit per user
 * field saying whether it is null, then writes the texts with missing values replaced by empty
 * strings. Bit 0x1 marks a new user, 0x2 a new view model and 0x4 a full invalidation.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.recovery.contracts.BikeOwnerView;
import com.privalio.axa.R;
import com.hbb20.CountryCodePicker;

public class UserProfileBinding extends RecoverDataUserBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: slot 0 is the root, slots 1 to 6 are the tagged bound views, and slots 7 to
    // 13 are filled from these ids.
    sViewsWithIds = new SparseIntArray();
    // Note that title comes from the imported R here, the same com.privalio.axa.R as the other ids.
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(com.privalio.axa.R.id.name, 8);
    sViewsWithIds.put(com.privalio.axa.R.id.number, 9);
    sViewsWithIds.put(com.privalio.axa.R.id.number_text, 10);
    sViewsWithIds.put(com.privalio.axa.R.id.phone_country, 11);
    sViewsWithIds.put(com.privalio.axa.R.id.bike_color, 12);
    sViewsWithIds.put(com.privalio.axa.R.id.countrypicker, 13);
  }

  @NonNull
  private final ConstraintLayout root;

  @Nullable
  private final View.OnClickListener clickCallback;

  /**
   * -1 marks everything dirty, so hasPendingBindings sees pending work until the first
   * executeBindings runs.
   */
  private long dirtyFlags = -1;

  public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[12]
        , (AppCompatEditText) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (CountryCodePicker) bindings[13]
        , (AppCompatEditText) bindings[1]
        , (AppCompatEditText) bindings[8]
        , (RelativeLayout) bindings[9]
        , (AppCompatEditText) bindings[10]
        , (CountryCodePicker) bindings[11]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[2]
        , (AppCompatTextView) bindings[7]
        , (AppCompatEditText) bindings[4]
        );
    // The six bound views and the root drop the binding tags that mapBindings used to find them.
    this.firstNameEditText.setTag(null);
    this.headerTextView.setTag(null);
    this.mobileEditText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.altEditText.setTag(null);
    this.dateEditText.setTag(null);
    this.nickEditText.setTag(null);
    setRootTag(root);
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the full-rebind bit. It passes executeBindings' 0x5 mask, so all five texts refresh,
      // and the 0x4 test reattaches the click listener.
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(240);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BikeOwnerView ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 is outside both masks that executeBindings tests, so a new view model alone changes no
      // view; onItemClick reads mViewModel when clicked.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel
    BikeOwnerView viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click with no view model set is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.showNoOwner();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    User user = mUser;
    String userCity = null;
    boolean userUsernameJavaLangObjectNull = false;
    String userUsername = null;
    Integer userHouseNumber = null;
    boolean userCityJavaLangObjectNull = false;
    String userAddress = null;
    boolean userHouseNumberJavaLangObjectNull = false;
    String userHouseNumberString = null;
    boolean userAddressJavaLangObjectNull = false;
    String userPostalCode = null;
    boolean userPostalCodeJavaLangObjectNull = false;

    // Nonzero when the user changed or after invalidateAll; otherwise none of the text fields are
    // touched.
    long dirtyFlagsAndUser = dirtyFlags & 0x5L;
    if (dirtyFlagsAndUser != 0) {

        // A null user leaves all five values null, so every field is later shown as empty text.
        if (user != null) {
          userCity = user.getCity();
          userUsername = user.getUsername();
          userHouseNumber = user.getHouseNumber();
          userPostalCode = user.getPostalCode();
          userAddress = user.getAddress();
        }

        // each flag is true when the value is missing
        userCityJavaLangObjectNull = (userCity) == (null);
        userUsernameJavaLangObjectNull = (userUsername) == (null);
        userHouseNumberJavaLangObjectNull = (userHouseNumber) == (null);
        userPostalCodeJavaLangObjectNull = (userPostalCode) == (null);
        userAddressJavaLangObjectNull = (userAddress) == (null);
        // dirtyFlagsAndUser is already nonzero here, so each of these five blocks always picks one
        // of its two bits: the higher bit when the field is null, the lower when it is present.
        // Example: after invalidateAll, with a user whose city is null and whose other fields are
        // set, the mask becomes 0x4 | 0x100 | 0x20 | 0x8 | 0x200 | 0x800 = 0xB2C.
        if((dirtyFlagsAndUser) != 0) {
          if(userCityJavaLangObjectNull) {
                dirtyFlagsAndUser |= 0x100L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlagsAndUser |= 0x80L;
                dirtyFlags |= 0x80L;
          }
        }
        if((dirtyFlagsAndUser) != 0) {
              if(userUsernameJavaLangObjectNull) {
                    dirtyFlagsAndUser |= 0x40L;
                    dirtyFlags |= 0x40L;
              }
              else {
                    dirtyFlagsAndUser |= 0x20L;
                    dirtyFlags |= 0x20L;
              }
        }
        if((dirtyFlagsAndUser) != 0) {

              if(userHouseNumberJavaLangObjectNull) {
                    dirtyFlagsAndUser |= 0x10L;
                    dirtyFlags |= 0x10L;
              }
              else {
                    dirtyFlagsAndUser |= 0x8L;
                    dirtyFlags |= 0x8L;
              }
        }
        if((dirtyFlagsAndUser) != 0) {
              if(userPostalCodeJavaLangObjectNull) {
                    dirtyFlagsAndUser |= 0x400L;
                    dirtyFlags |= 0x400L;
              }
              else {
                    dirtyFlagsAndUser |= 0x200L;
                    dirtyFlags |= 0x200L;
              }
        }
        if((dirtyFlagsAndUser) != 0) {
              if(userAddressJavaLangObjectNull) {
                    dirtyFlagsAndUser |= 0x1000L;
                    dirtyFlags |= 0x1000L;
              }
              else {
                    dirtyFlagsAndUser |= 0x800L;
                    dirtyFlags |= 0x800L;
              }
        }

        // Example: a house number of 12 becomes "12", and a null one becomes "".
        userHouseNumberString = ((userHouseNumberJavaLangObjectNull) || (userHouseNumber == null)) ? "" : userHouseNumber.toString();
    }

    // missing values are shown as empty text
    long dirtyFlagsAndUserCityBool = dirtyFlags & 0x100L;
    // Continuing the example, 0x100 is set in 0xB2C, so the null city becomes "" while the other
    // fields keep their values.
    if (dirtyFlagsAndUserCityBool != 0) {
        userCity = ((userCityJavaLangObjectNull) || (userCity == null)) ? "" : userCity;
    }

    long dirtyFlagsAndUserAddressBool = dirtyFlags & 0x1000L;
    if (dirtyFlagsAndUserAddressBool != 0) {
        userAddress = ((userAddressJavaLangObjectNull) || (userAddress == null)) ? "" : userAddress;
    }

    long dirtyFlagsAndUserPostalCodeBool = dirtyFlags & 0x400L;
    if (dirtyFlagsAndUserPostalCodeBool != 0) {
        userPostalCode = ((userPostalCodeJavaLangObjectNull) || (userPostalCode == null)) ? "" : userPostalCode;
    }

    long dirtyFlagsAndUserUsernameBool = dirtyFlags & 0x40L;
    if (dirtyFlagsAndUserUsernameBool != 0) {
        userUsername = ((userUsernameJavaLangObjectNull) || (userUsername == null)) ? "" : userUsername;
    }

    long dirtyFlagsAndUserHouseNumberBool = dirtyFlags & 0x10L;
    if (dirtyFlagsAndUserHouseNumberBool != 0) {
        // The string is already "" from the earlier conversion when the number was null, so this
        // only repeats that result.
        userHouseNumberString = ((userHouseNumberJavaLangObjectNull) || (userHouseNumberString == null)) ? "" : userHouseNumberString;
    }
    // The texts are written as one group, so a change to any user field rewrites all five;
    // TextViewBindingAdapter.setText skips a view whose text already matches.
    if ((dirtyFlagsAndUser) != 0) {
      // firstNameEditText receives the city, mobileEditText the username, altEditText the address,
      // dateEditText the house number and nickEditText the postal code.
      TextViewBindingAdapter.setText(this.firstNameEditText, userCity);
      TextViewBindingAdapter.setText(this.mobileEditText, userUsername);
      TextViewBindingAdapter.setText(this.altEditText, userAddress);
      TextViewBindingAdapter.setText(this.dateEditText, userHouseNumberString);
      TextViewBindingAdapter.setText(this.nickEditText, userPostalCode);
    }
    // Only a full invalidation attaches the click listener.
    if ((dirtyFlags & 0x4L) != 0) {
      this.headerTextView.setOnClickListener(clickCallback);
    }
  }
}
