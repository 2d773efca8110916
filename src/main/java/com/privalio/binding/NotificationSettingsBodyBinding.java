/*
 * Abstract binding for the notification settings body layout. It keeps the toggle and container
 * views and declares setters for a subtitle, a checked state and a NotificationSettingsHandler,
 * whose effect on the views lies with the concrete subclass. Callers create instances through the
 * static inflate methods rather than the constructor.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.feature.notification.view.NotificationSettingsHandler;

public abstract class NotificationSettingsBodyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView toggle;

  @NonNull
  public final LinearLayoutCompat container;

  protected String subtitle;

  /**
   * A primitive, so it reads false until set, unlike the nullable subtitle and settings.
   */
  protected boolean checked;

  protected NotificationSettingsHandler settings;

  protected NotificationSettingsBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView toggle, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.container = container;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setChecked(boolean checked);

  public abstract void setSettings(@Nullable NotificationSettingsHandler settings);

  @NonNull
  public static NotificationSettingsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_notification_settings_body, attaching it to root only when
    // attachToRoot is true, and returns the binding for that layout cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_notification_settings_body, root, attachToRoot, component);
  }
}
