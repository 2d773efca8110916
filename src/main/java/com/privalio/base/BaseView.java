package com.privalio.base;

/**
 * Marker interface for views attached to a {@link BasePresenter}.
 */

public interface BaseView {
}
