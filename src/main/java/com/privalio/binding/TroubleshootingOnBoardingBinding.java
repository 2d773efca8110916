/*
 * Binds a troubleshooting onboarding screen: a card, an indicator view and a view pager found by
 * id, plus a next button whose click action is set once on a full invalidate. The action is an
 * IndexedAction wrapping this binding, and invoke reads the view model at call time and calls
 * refresh on it if one is set. setViewModel marks bit 1, which no mask in executeBindings reads,
 * so changing it does no view work.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.listener.IndexedAction;
import com.privalio.troubleshooting.view.DealerActions;
import com.privalio.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TroubleshootingOnBoardingBinding extends TroubleshootingOnboardingBinding implements IndexedAction.IndexedCallback {

    /**
     * Created in the constructor before invalidateAll, so it is ready when executeBindings
     * attaches it.
     */
    private final Function0 pageAction;
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    /**
     * Bits: 1 view model, 2 full invalidate.
     */
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.OnBoardingMainCardView, 2);
        indexedViewIds.put(R.id.troubleshootingOnBoardingIndicatorView, 3);
        indexedViewIds.put(R.id.troubleshootingOnBoardingViewPager, 4);
    }

    public TroubleshootingOnBoardingBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 attaches the action; the view model's bit never leads here.
        if ((dirtyFlags & 2) != 0) {
            ViewUtils.setOnClickAction(this.nextButton, this.pageAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The index argument is ignored, and with no view model the call does nothing.
     */
    @Override
    public final Unit invoke(int i) {
        DealerActions dealerActions = this.mViewModel;
        if (dealerActions != null) {
            dealerActions.refresh();
        }
        return null;
    }

    @Override
    public void setViewModel(DealerActions dealerActions) {
        this.mViewModel = dealerActions;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }

    private TroubleshootingOnBoardingBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (CardView) objArr[2], (ConstraintLayout) objArr[0], (IndicatorView) objArr[3],
                (ViewPager) objArr[4], (AppCompatButton) objArr[1]);

        this.rootLayout.setTag((Object) null);
        this.nextButton.setTag((Object) null);
        setRootTag(view);
        this.pageAction = new IndexedAction(this, 1);
        invalidateAll();
    }
}
