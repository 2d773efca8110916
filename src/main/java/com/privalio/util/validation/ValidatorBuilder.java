/*
 * Collects rule codes and display settings through chained calls for TextFieldValidator.configure.
 * The validation codes are 0 not empty, 1 email, 2 minimum length and 5 phone number, and 10 is
 * the trim transform.
 */
package com.privalio.util.validation;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ValidatorBuilder {
    private TextView textView;
    private final List<Integer> transformRules = new ArrayList<>();
    private final List<Integer> validationRules = new ArrayList<>();
    private int backgroundRes;
    private int compoundIconRes;
    private ValidationCallback callback;
    private boolean keepListener;

    public ValidatorBuilder() {
    }

    /**
     * Copies the rule lists into this builder's own lists, plus the background, callback and
     * keepListener flag. The text view and icon resource keep their defaults, so rules added to
     * the copy do not touch the source.
     */
    public ValidatorBuilder(ValidatorBuilder builder) {
        transformRules.addAll(builder.getTransformRules());
        validationRules.addAll(builder.getValidationRules());
        backgroundRes = builder.getBackgroundRes();
        callback = builder.getCallback();
        keepListener = builder.isKeepListener();
    }

    public static ValidatorBuilder copyOf(ValidatorBuilder builder) {
        return new ValidatorBuilder(builder);
    }

    public ValidatorBuilder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public ValidatorBuilder withEmail() {
        validationRules.add(1);
        return this;
    }

    public ValidatorBuilder withNotEmpty() {
        validationRules.add(0);
        return this;
    }

    public ValidatorBuilder withMinLength() {
        validationRules.add(2);
        return this;
    }

    public ValidatorBuilder withPhoneNumber() {
        validationRules.add(5);
        return this;
    }

    public ValidatorBuilder withTrim() {
        transformRules.add(10);
        return this;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getCompoundIconRes() {
        return compoundIconRes;
    }

    /**
     * Returns the list itself, not a copy. Validators configured from this builder keep using it,
     * so later with... calls change their rules too.
     */
    public List<Integer> getTransformRules() {
        return transformRules;
    }

    public ValidationCallback getCallback() {
        return callback;
    }

    public List<Integer> getValidationRules() {
        return validationRules;
    }

   public boolean isKeepListener() {
        return keepListener;
    }
}
