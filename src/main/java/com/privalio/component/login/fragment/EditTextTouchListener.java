/*
 * Toggles password visibility when a lifted touch lands on the field's right-hand compound
 * drawable; any other touch is left to the field.
 */
package com.privalio.component.login.fragment;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

final class EditTextTouchListener implements View.OnTouchListener {
    final AppCompatEditText text;
    final LoginFragment fragment;

    EditTextTouchListener(AppCompatEditText text, LoginFragment fragment) {
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // The check runs once, when the finger is lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of the compound drawables is the right-hand one. For example, a raw x of 950
            // plus 20 padding gives 970, which is at least 1000 minus a 60-wide drawable (940), so
            // the tap toggles. A field with no right drawable fails the null check below.
            // Returning false lets the field place the cursor as usual.
            float touchX = event.getRawX() + this.text.getPaddingRight();
            int right = this.text.getRight();
            Drawable drawable = this.text.getCompoundDrawables()[2];
            Intrinsics.checkNotNullExpressionValue(drawable, "compoundDrawables[drawableRight]");
            // the touch landed on the right-hand drawable
            if (touchX >= right - drawable.getBounds().width()) {
                this.fragment.togglePasswordVisibility();
                return true;
            }
        }

        return false;
    }
}
