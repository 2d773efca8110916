package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** android:checked (stand-in for databinding-adapters). */
public class CompoundButtonBindingAdapter {
    private CompoundButtonBindingAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
