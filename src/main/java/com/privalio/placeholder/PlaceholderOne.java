/*
 * Empty final class with no members, state or methods at all.
 */
package com.privalio.placeholder;

public final class PlaceholderOne {
}
