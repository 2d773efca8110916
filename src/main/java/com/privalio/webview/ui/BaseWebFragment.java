/*
 * Base for web fragments that builds a ContextSetup from the fragment's context and applies it in
 * onCreate, before the superclass onCreate runs.
 */
package com.privalio.webview.ui;

import android.content.Context;
import android.os.Bundle;

import com.privalio.base.BaseFragment;
import com.privalio.util.views.ContextSetup;

import kotlin.jvm.internal.Intrinsics;

public class BaseWebFragment<T> extends BaseFragment<T> {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    new ContextSetup(requireContext).apply();
    super.onCreate(savedInstanceState);
  }
}
