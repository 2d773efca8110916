package com.privalio.actions;

/**
 * Has no state, and its only method never returns normally.
 */
public final class TextSource {
   public final String getText() {
      // Always fails with a NullPointerException.
      throw null;
   }
}
