/*
 * Navigation view that can also show an empty state.
 */
package com.privalio.registration.view;

public interface EmptyView extends NavigationView {
    void showEmptyState();
}
