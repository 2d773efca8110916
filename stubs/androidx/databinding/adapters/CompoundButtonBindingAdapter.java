// Stand-in for databinding-adapters (not served here): only what the app calls.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** android:checked. */
public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
