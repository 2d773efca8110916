/*
 * Checks a TextView against numeric rule codes taken from a ValidatorBuilder, optionally
 * normalising the text first. It shows the result by swapping the background, setting a trailing
 * icon and calling a ValidationCallback. After a failed isValid it attaches itself as a
 * TextWatcher so each edit re-validates, and it detaches once the text passes unless keepListener
 * is set. Until configure runs there are no rules, and isValid returns true.
 */
package com.privalio.util.validation;

import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TextFieldValidator implements TextWatcher {

    private TextView textView;
    private TextView matchTextView;
    /**
     * These are the builder's own lists, not copies, so rules added to the builder later apply
     * here too.
     */
    private List<Integer> transformRules;
    private List<Integer> validationRules;
    private Drawable defaultBackground;
    private int invalidBackgroundRes;
    private int compoundIconRes;
    private ValidationCallback callback;
    private boolean keepListener;
    /**
     * Set when isValid attaches the watcher, so repeated failures do not add it again.
     */
    private boolean listenerAttached;

    public TextFieldValidator(TextView textView) {
        this.textView = textView;
    }

    public static List<TextFieldValidator> attachTo(final ValidatorBuilder builder, TextView... textViews) {

        List<TextFieldValidator> validators = new ArrayList<>();
        for (TextView textView : textViews) {
            TextFieldValidator validator = new TextFieldValidator(textView);
            validator.configure(builder);
            validators.add(validator);
        }
        return validators;
    }

    /**
     * Every validator is checked even after one fails, so all invalid fields get their error
     * styling and listener. The result is the logical AND of all checks, and an empty list gives
     * true.
     */
    public static boolean allValid(List<TextFieldValidator> validators) {
        boolean valid = true;
        for (TextFieldValidator validator : validators) {
            boolean validatorValid = validator.isValid();
            if (valid) {
                valid = validatorValid;
            }
        }
        return valid;
    }

    public boolean isValid() {

        // A validator with no view or no rules counts as valid and leaves the view untouched.
        if (textView == null || validationRules == null || validationRules.size() == 0) {
            return true;
        }
        // Transforms rewrite the TextView itself before the checks, so the checks see the trimmed
        // or lowercased text.
        applyTransforms();

        boolean valid = validate();
        if (!valid && !listenerAttached) {
            listenerAttached = true;
            textView.addTextChangedListener(this);

        }
        return valid;
    }

    private boolean validate() {

        boolean valid = true;
        if (validationRules != null && validationRules.size() > 0) {

            // Rule codes are the ones added by ValidatorBuilder; every rule is checked and any failure marks the field invalid
            for (Integer validationRule : validationRules) {
                switch (validationRule) {
                    case 1:
                        valid &= isEmail(textView);
                        break;
                    case 7:
                        valid &= isLuhnValid(textView);
                        break;
	                case 5:
		                valid &= isPhoneNumber(textView);
		                break;
                    case 0:
                        valid &= isNotEmpty(textView);
                        break;
	                case 3:
		                valid &= isSafeText(textView);
		                break;
                    case 6:
                        valid &= matchesConfirmation(textView);
                        break;
                    case 2:
                        valid &= hasMinimumLength(textView);
                        break;
                }
            }
            // The UI is updated in both directions, so a field that turns valid drops its error
            // background and icon.
            if (valid) {
                if (defaultBackground != null) {
                    textView.setBackground(defaultBackground);
                }
                if (callback != null) {
                    callback.onValidationChanged(true);
                }
                if (compoundIconRes != 0) {
                    clearIconDrawables();
                }

            } else {
                if (invalidBackgroundRes != 0) {
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), invalidBackgroundRes));
                }
                if (callback != null) {
                    callback.onValidationChanged(false);
                }
                if (compoundIconRes != 0) {
                    applyIconDrawable();
                }
            }

        }
        return valid;
    }

    private void clearIconDrawables() {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void applyIconDrawable() {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, compoundIconRes, 0);
    }

    /**
     * Codes run in list order: 10 trims and 11 lowercases with the default locale. Each rewrite
     * uses setText, which fires afterTextChanged if this watcher is attached.
     */
    private void applyTransforms() {

        if (transformRules != null && transformRules.size() > 0 && textView.getText() != null) {

            for (Integer transformRule : transformRules) {
                switch (transformRule) {
                    case 11:
                        textView = toLowerCase(textView);
                        break;
                    case 10:
                        textView = trimText(textView);
                        break;
                }
            }

        }
    }

    private TextView trimText(final TextView textView) {

        String text = textView.getText().toString().trim();
        textView.setText(text);
        return textView;
    }

    private TextView toLowerCase(final TextView textView) {
        String text = textView.getText().toString().toLowerCase(Locale.getDefault());
        textView.setText(text);
        return textView;
    }

    /**
     * Adds the decimal digits of n, so 16 gives 7. Zero or negative input gives 0.
     */
    private int digitSum(int n) {
        int sum = 0;
        while (n > 0) {
            sum += (n % 10);
            n /= 10;
        }
        return sum;
    }

    private boolean isEmail(TextView textView) {
        return textView.getText().toString().matches("^[_A-Za-z0-9-+-.]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    }

    private boolean matchesConfirmation(TextView textView) {

        return textView.getText().toString().equals(matchTextView.getText().toString());

    }

    /**
     * Accepts only 15-character strings that parse as a long and pass the Luhn checksum.
     */
    private boolean isLuhnValid(TextView textView) {
        String str = textView.getText().toString();
        int size = str.length();

        if (size != 15) {
            return false;
        }

        long digits;

        try {
            digits = Long.parseLong(str);
        } catch (NumberFormatException e) {
            return false;
        }

        int i = size;
        int sum = 0;
        // The counter i runs from 15 down while digits are read from the right. The last digit (i
        // = 15) stays as is, and each digit at an even i is doubled. For example, 000000000000018
        // gives 8 + digitSum(2) = 10 and is accepted.
        while (i > 0) {
            int digit = (int) (digits % 10);
            if (i % 2 == 0) {
                digit *= 2;
            }
            sum += digitSum(digit);
            digits /= 10;
            i--;
        }

        // An all-zero string sums to 0 and is rejected even though 0 % 10 is 0.
        return ((sum % 10) == 0) && (sum != 0);
    }

    private boolean hasMinimumLength(TextView textView) {
        return textView.getText().toString().length() >= 6;
    }

    private boolean isNotEmpty(TextView textView) {
        // Only the exact empty string fails, so spaces pass unless a trim ran first.
        return !textView.getText().toString().equals("");
    }

    private boolean isPhoneNumber(TextView v) {
        return PhoneNumberUtils.isGlobalPhoneNumber(v.getText().toString());
    }

    private boolean isSafeText(TextView v) {
		// The empty string passes, and more than 45 characters fails.
		return v.getText().toString().matches("^[A-z @0-9-!_.]*$") && v.getText().toString().length() <= 45;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Takes every setting from the builder. With keepListener set, it attaches the watcher at once
     * so each edit re-validates.
     */
    public TextFieldValidator configure(ValidatorBuilder validatorBuilder) {

        transformRules = validatorBuilder.getTransformRules();
        validationRules = validatorBuilder.getValidationRules();
        compoundIconRes = validatorBuilder.getCompoundIconRes();
        saveBackground(validatorBuilder.getBackgroundRes());
        matchTextView = validatorBuilder.getTextView();
        callback = validatorBuilder.getCallback();
        keepListener = validatorBuilder.isKeepListener();
        if (keepListener) {
            textView.addTextChangedListener(this);
        }
        return this;
    }

    private void saveBackground(int backgroundRes) {
        if (backgroundRes != 0) {
            this.invalidBackgroundRes = backgroundRes;
            // Must run before any error background is applied, or the error background would be
            // saved as the default.
            this.defaultBackground = textView.getBackground();
        }
    }


    /**
     * While attached, each edit re-validates. Once the text is valid, a non-kept watcher removes
     * itself and resets listenerAttached so a later failing isValid attaches it again.
     */
    public void afterTextChanged(Editable s) {
        boolean valid = validate();
        if (valid) {
            if (!keepListener) {
                textView.removeTextChangedListener(this);
            }
            listenerAttached = keepListener;
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
