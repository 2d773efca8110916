/*
 * Collects an owner's name, phone, email, address, zip code, city and country for a theft report,
 * prefilled from a User the presenter supplies. The factory stores a static callback and puts the
 * case type in the arguments. onCreate builds a BikeOwnerPresenter from that case type, and
 * onViewCreated binds it, after which the presenter calls showOwnerDetails or showNoOwner. isEmpty
 * lazily attaches validators to the fields and returns TextFieldValidator.allValid over them.
 * refresh joins the field texts and the country into one submitReport call.
 */
package com.privalio.recovery.photo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.RecoverDataUserBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.recovery.contracts.BikeOwnerView;
import com.privalio.recovery.contracts.TheftReportCallback;
import com.privalio.theft.presenter.BikeOwnerPresenter;
import com.privalio.util.ActivityHelper;
import com.privalio.util.PhoneFormatting;
import com.privalio.util.validation.TextFieldValidator;
import com.privalio.util.validation.ValidatorBuilder;
import com.hbb20.CountryCodePicker;

import java.util.List;

public final class RecoverUserDataFragment extends BaseFragment<Object> implements BikeOwnerView {

    /**
     * Starts at 0 and is replaced in onCreate by the argument value.
     */
    private Integer caseType = 0;
    /**
     * Static, so it is shared by all instances and replaced on each Factory.newInstance call.
     */
    private static TheftReportCallback listener;

    private RecoverDataUserBinding binding;

    private BikeOwnerPresenter presenter;

    /**
     * Comes from the user or the picker, changes on each dialog selection, and must be non-null
     * for refresh to submit.
     */
    private String countryCode;
    /**
     * Null until the first isEmpty call builds it.
     */
    private List<TextFieldValidator> validators;

    /**
     * Bundle key for the case type, also used by RecoverConfirmFragment through getArgumentKey.
     */
    private static final String ARGUMENT_KEY = "2$7g6jQ,y%78K[2=";
    public static final RecoverUserDataFragment.Factory FACTORY = new RecoverUserDataFragment.Factory();

    public static final String getArgumentKey() {
        return ARGUMENT_KEY;
    }

    /**
     * Private constructor, so FACTORY is its only instance.
     */
    public static final class Factory {
        private Factory() {
        }

        public final RecoverUserDataFragment newInstance(int caseType,
                @NonNull TheftReportCallback listener) {
            RecoverUserDataFragment.listener = listener;

            final Bundle bundle = new Bundle();
            bundle.putInt(RecoverUserDataFragment.getArgumentKey(), caseType);

            RecoverUserDataFragment fragment = new RecoverUserDataFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    /**
     * Example: house number 12 with addition "a" gives "12a", and no house number gives "". First
     * name A and last name B give "A B"; a last name alone gives " B".
     */
    private final void bindUser(User user) {
        final Number nr = user.getHouseNumber();
        // intValue drops any fractional part of the house number.
        final String nrStr = nr != null ? String.valueOf(nr.intValue()) + user.getHouseNumberAddition() : "";

        String confirm = "";
        final CharSequence firstName = user.getFirstName();
        final CharSequence lastName = user.getLastName();

        if (firstName != null && firstName.length() != 0) {
            confirm = user.getFirstName();
        }
        if (lastName != null && lastName.length() != 0) {
            confirm = confirm + (" " + user.getLastName());
        }

        // The joined name goes into confirmEditText and the house-number string into dateEditText.
        binding.confirmEditText.setText(confirm);
        binding.dateEditText.setText(nrStr);
        binding.setUser(user);

        final CharSequence phoneNumber = user.getPhoneNumber();

        // The phone fields are filled only when the user has a non-empty number; the user's
        // country goes with it to altCountryCodePicker and codeEditText.
        if (phoneNumber != null && phoneNumber.length() != 0) {
            final String phone = user.getPhoneNumber();
            if (phone != null)
                PhoneFormatting.Companion.bindPhoneInput(user.getCountry(), phone, binding.altCountryCodePicker, binding.codeEditText);
        }

        countryCode = user.getCountry();

        // Without a stored country, fall back to the picker's current selection
        if (countryCode == null || countryCode.length() == 0) {
            countryCode = binding.countryCodePicker.getSelectedCountryNameCode();
        } else {
            // A stored country sets the picker instead of being read from it.
            binding.countryCodePicker.setCountryForNameCode(countryCode);
        }
        // In both branches the header shows the name of the country the picker now holds.
        binding.headerTextView.setText(binding.countryCodePicker.getSelectedCountryName());
    }


    @Override
    public final boolean isActive() {
        // Always reports false.
        return false;
    }


    @Override
    public final void showOwnerDetails(@NonNull Bike bike, @NonNull User user) {
        // Only the user's data fills the form.
        this.bindUser(user);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = this.getArguments();
        // Bundle.getInt returns 0 when the key is missing.
        final Integer argCaseType = args != null ? args.getInt(ARGUMENT_KEY) : null;
        this.caseType = argCaseType;
        presenter = new BikeOwnerPresenter(argCaseType);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = RecoverDataUserBinding.inflate(inflater, container, false);
        binding.setViewModel(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter together with the view; a new view binds it again in
        // onViewCreated.
        presenter.detach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On the IME done action the field loses focus and the keyboard is hidden.
        binding.firstNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                // 6 = IME "done" action
                if (6 == actionId) {
                    binding.firstNameEditText.clearFocus();
                    ActivityHelper.hideKeyboard(requireActivity());
                }

                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });

        // Bound last, after the binding exists, because the presenter's callbacks write to it.
        presenter.bindView(this);
    }

    @Override
    public final void showNoOwner() {
        // Opens the country dialog first, then registers the listener; each later selection
        // updates both the header and countryCode.
        binding.countryCodePicker.launchCountrySelectionDialog();
        binding.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public final void onCountrySelected() {
                binding.headerTextView.setText(binding.countryCodePicker.getSelectedCountryName());
                CountryCodePicker picker = binding.countryCodePicker;
                countryCode = picker.getSelectedCountryNameCode();
            }
        });
    }

    @Override
    public final boolean isEmpty() {
        // Built on the first call and reused on later calls.
        if (this.validators == null) {
            ValidatorBuilder builder = new ValidatorBuilder();
            builder.withNotEmpty();
            builder.withTrim();
            builder.setBackgroundRes(R.drawable.recover_field_invalid);

            // All six listed fields must be non-empty after trimming; a failing field gets the
            // recover_field_invalid background.
            List<TextFieldValidator> validators = TextFieldValidator.attachTo(builder,
                    binding.confirmEditText, binding.altEditText, binding.dateEditText, binding.nickEditText,
                    binding.firstNameEditText, binding.headerTextView);
            this.validators = validators;
            ValidatorBuilder phoneValidator;
            if (validators != null) {
                // A builder made from the base one, with a phone-number rule added for
                // codeEditText.
                phoneValidator = new ValidatorBuilder(builder);
                phoneValidator.withPhoneNumber();
                AppCompatEditText numberText = binding.codeEditText;
                TextFieldValidator numberValidator = new TextFieldValidator(numberText);
                numberValidator.configure(phoneValidator);
                validators.add(numberValidator);
            }

            if (validators != null) {
                // phoneValidator is reused to hold the email rule, which is applied to
                // mobileEditText.
                phoneValidator = new ValidatorBuilder(builder);
                phoneValidator.withEmail();
                AppCompatEditText email = binding.mobileEditText;
                TextFieldValidator emailValidator = new TextFieldValidator(email);
                emailValidator.configure(phoneValidator);
                validators.add(emailValidator);
            }
        }

        // The result depends on every validator created above.
        return TextFieldValidator.allValid(validators);
    }

    @Override
    public final void refresh() {
        // Puts the picker's country code directly before the typed number with no separator: code
        // 31 and text 612345678 give 31612345678.
        StringBuilder phoneBuilder = new StringBuilder();
        CountryCodePicker phoneCountry = binding.altCountryCodePicker;
        String phone = phoneBuilder.append(phoneCountry.getSelectedCountryCode())
                .append(String.valueOf(binding.codeEditText.getText())).toString();
        String country = this.countryCode;
        // Nothing is submitted unless both countryCode and the static listener are set.
        if (country != null) {
            TheftReportCallback callback = listener;
            if (callback != null) {
                String username = String.valueOf(binding.confirmEditText.getText());
                String email = String.valueOf(binding.mobileEditText.getText());
                String adres = String.valueOf(binding.altEditText.getText());
                String adresNr = String.valueOf(binding.dateEditText.getText());
                String zipcode = String.valueOf(binding.nickEditText.getText());
                String city = String.valueOf(binding.firstNameEditText.getText());
                // The arguments are name, phone, email, address, house number, zip code, city and
                // country, in that order.
                callback.submitReport(username, phone, email, adres, adresNr, zipcode, city, country);
            }
        }
    }

}
