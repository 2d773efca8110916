package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Custom edit text.
 */
public final class CustomEditText extends AppCompatEditText {
    private OnKeyPreImeListener keyPreImeListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Skips a disabled view found by the focus search.
     */
    @Override
    public View focusSearch(int direction) {
        View view = super.focusSearch(direction);
        if (view != null) {
            if (!view.isEnabled()) {
                // Only one more search is made from the disabled view, so a second disabled view
                // in a row can still be returned.
                view = view.focusSearch(direction);
            }
        } else {
            // This branch only repeats the null that super returned.
            view = null;
        }
        return view;
    }

    /**
     * On key pre ime boolean.
     *
     * @param keyCode the key code
     * @param event   the event
     * @return always false
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener only observes the key. Returning false always leaves normal handling to the
        // IME and the view.
        Intrinsics.checkNotNullParameter(event, "event");
        OnKeyPreImeListener listener = this.keyPreImeListener;
        if (listener != null) {
            listener.onKeyPreImeEvent(keyCode, event);
        }
        return false;
    }

    /**
     * Sets the listener told of each key before the IME takes it (Back while the keyboard is up).
     */
    public void setKeyPreImeListener(OnKeyPreImeListener listener) {
        this.keyPreImeListener = listener;
    }

    /**
     * The interface On key pre ime listener.
     */
    public interface OnKeyPreImeListener {
        void onKeyPreImeEvent(int keyCode, KeyEvent event);
    }
}
