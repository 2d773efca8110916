/*
 * Abstract data-binding class for the fragment_cnt_reset layout. It keeps public references to an
 * included error layout, an included toolbar binding, the reset button, the email field and the
 * surrounding containers. It also declares a loading flag and a LoginListener that concrete
 * subclasses store through the abstract setters. Instances come from the inflate overloads, which
 * differ only in whether the caller supplies the binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.LoginListener;

public abstract class CntResetBinding extends ViewDataBinding {
    public final LayoutErrorBinding cntResetMainLayout;
    public final AppCompatButton resetButton;
    public final AppCompatEditText emailEditText;
    public final FrameLayout formLayout;
    /**
     * Filled only by the subclass's setLoading and setLoginModel; until they run, loading is false
     * and loginModel is null.
     */
    protected boolean loading;
    protected LoginListener loginModel;
    public final ToolbarCardBinding resetLabel;
    public final ScrollView scrollView;
    public final FrameLayout submitButton;
    public final LinearLayoutCompat wrapperView;

    public abstract void setLoading(boolean loading);

    public abstract void setLoginModel(LoginListener loginModel);

    protected CntResetBinding(Object bindingComponent, View root, int localFieldCount, LayoutErrorBinding cntResetMainLayout, AppCompatButton emailEditText, AppCompatEditText formLayout, FrameLayout resetInputLayout, ToolbarCardBinding resetInputText, ScrollView submitButton, FrameLayout title, LinearLayoutCompat resetLabel) {
        super(bindingComponent, root, localFieldCount);
        this.cntResetMainLayout = cntResetMainLayout;
        // Fields are matched to arguments by type and position rather than by name; for example,
        // resetButton takes emailEditText and wrapperView takes resetLabel.
        this.resetButton = emailEditText;
        this.emailEditText = formLayout;
        this.formLayout = resetInputLayout;
        this.resetLabel = resetInputText;
        this.scrollView = submitButton;
        this.submitButton = title;
        this.wrapperView = resetLabel;
    }

    /**
     * Shorthand that passes DataBindingUtil's default component, null unless one was registered,
     * to the overload below.
     */
    public static CntResetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CntResetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cnt_reset, root, attachToRoot, bindingComponent);
    }
}
