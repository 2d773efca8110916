// Stand-in for databinding-runtime (not served here): only what the app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id to the ViewDataBinding class made for it. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Layout id for a root tag; a mapper that binds only by layout id knows none. */
    public int getLayoutId(String tag) {
        // This is a concrete default in this stub; databinding-runtime declares getLayoutId and
        // convertBrIdToString abstract.
        return 0;
    }

    /** Name of a BR id; a mapper without BR names knows none. */
    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
