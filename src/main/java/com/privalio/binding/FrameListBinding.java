/*
 * Abstract binding for a titled list frame. It exposes the root frame, the content container and
 * the title text, and stores a label and a Refreshable item for the abstract setters that a
 * subclass implements.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.registration.view.Refreshable;

public abstract class FrameListBinding extends ViewDataBinding {
  public final FrameLayout root;

  public final LinearLayoutCompat content;

  public final AppCompatTextView titleText;

  protected String label;


  /**
   * This Refreshable comes from the registration package, not the dealer one.
   */
  protected Refreshable item;


  protected FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout root, LinearLayoutCompat content, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.content = content;
    this.titleText = titleText;
  }
  public abstract void setLabel(String label);

  public abstract void setItem(Refreshable item);

}
