/*
 * One abstract method, so a Java or Kotlin lambda can implement it.
 */
package com.privalio.d.l.filter.view;

/**
 * The filter menu's apply button, which applies the checked filters and closes the menu.
 */
public interface DismissListener {
    void onApplyClicked();
}
