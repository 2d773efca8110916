/*
 * Global layout callback registered in BikeListFragment.onViewCreated. It copies the measured
 * height of the binding's container into the fragment's mainHeight each time layout runs.
 */
package com.privalio.bikes.list.view;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privalio.binding.FragmentBikeRemoveBinding;

final class BikeListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Both references are held for as long as the view tree observer keeps this listener.
   */
  final FragmentBikeRemoveBinding binding;

  final BikeListFragment fragment;

  BikeListLayoutListener(FragmentBikeRemoveBinding binding, BikeListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final void onGlobalLayout() {
      BikeListFragment fragment = this.fragment;
      ViewGroup main = this.binding.container;
      // Measured height is in pixels and is 0 if the container has not been measured yet.
      BikeListFragment.setMainHeight(fragment, main.getMeasuredHeight());
  }
}
