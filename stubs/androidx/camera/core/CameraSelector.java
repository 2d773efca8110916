// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

/** Chooses a camera by the direction its lens faces. */
public final class CameraSelector {
    /**
     * Package-private in this stub; CameraX declares both lens constants public.
     */
    static final int LENS_FACING_FRONT = 0;
    static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    int getLensFacing() {
        return lensFacing;
    }
}
