// Stand-in for the Mapbox Maps SDK v9 (not served here): only what the app calls.
package com.mapbox.mapboxsdk.maps;

import android.view.Gravity;

/** The map's gesture and ornament settings, kept as set. */
public final class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private int compassGravity = Gravity.TOP | Gravity.END;

    UiSettings() {
    }

    /** Switches scroll, zoom, rotate and tilt gestures together; map clicks are not gestures. */
    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setLogoEnabled(boolean enabled) {
        // The flag is only stored and no logo is hidden here, whereas Mapbox hides its logo view.
        logoEnabled = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
    }
}
