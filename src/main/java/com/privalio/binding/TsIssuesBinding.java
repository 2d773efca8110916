/*
 * Abstract binding for the fragment_ts_issues layout. It exposes back and next buttons, a
 * ViewPager and a page indicator, keeps a title and a DealerListView issue type for the abstract
 * setters, and offers static inflate methods.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.DealerListView;

public abstract class TsIssuesBinding extends ViewDataBinding {
  public final AppCompatButton backButton;
  public final AppCompatButton nextButton;
  public final ViewPager issuesPager;
  public final IndicatorView pageIndicator;
  protected String title;
  protected DealerListView issueType;

  protected TsIssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, AppCompatButton backButton, ConstraintLayout buttonContainer,
      AppCompatButton nextButton, ViewPager issuesPager, IndicatorView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.issuesPager = issuesPager;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    // Returns the stored title, which is null until a subclass setter stores one.
    return title;
  }

  public abstract void setIssueType(DealerListView issueType);

  public static TsIssuesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TsIssuesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_ts_issues and returns its generated binding; attachToRoot decides whether
    // the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ts_issues, root, attachToRoot, component);
  }

}
