/*
 * Abstract binding base for the bike registration form with IMEI, serial and phone inputs. The
 * constructor stores the included header and progress bindings and the form's views, and two
 * static inflate methods create an instance from the fragment_register_bike_imei_no layout.
 * Bindable busy, error and view model fields are declared, with abstract setLoading and
 * setViewModel for concrete bindings to implement.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.SettingsView;

public abstract class FragmentRegisterBikeImeiNoBinding extends ViewDataBinding {
    @Bindable
    protected boolean mIsBusy;

    @Bindable
    protected boolean mHasError;

    @Bindable
    protected SettingsView mViewModel;

    @NonNull
    public final ProgressBarsBinding includeHeader;

    @NonNull
    public final TheftInfoBinding includeProgress;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatEditText imeiInput;

    @NonNull
    public final AppCompatEditText serialInput;

    @NonNull
    public final AppCompatEditText phoneInput;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat formLayout;

    protected FragmentRegisterBikeImeiNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                ProgressBarsBinding includeHeader,
                                                TheftInfoBinding includeProgress, AppCompatButton submitButton,
                                                FrameLayout container, ScrollView scrollView,
                                                AppCompatEditText imeiInput, AppCompatEditText serialInput,
                                                AppCompatEditText phoneInput, LinearLayoutCompat formLayout) {
        // Every view argument except scrollView is kept in a public final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeHeader = includeHeader;
        this.includeProgress = includeProgress;
        this.submitButton = submitButton;
        this.container = container;
        this.imeiInput = imeiInput;
        this.serialInput = serialInput;
        this.phoneInput = phoneInput;
        this.formLayout = formLayout;
    }

    public abstract void setLoading(boolean isLoading);

    public abstract void setViewModel(@Nullable SettingsView viewModel);

    /**
     * Entry point for callers that need no custom binding component.
     */
    @NonNull
    public static FragmentRegisterBikeImeiNoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegisterBikeImeiNoBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent,
                                                            @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching the root only when
        // attachToParent is true, and returns the binding created for it; parent may be null when
        // attachToParent is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_bike_imei_no, parent, attachToParent, component);
    }
}
