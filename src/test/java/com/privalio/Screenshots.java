/*
 * Renders a view into an ARGB bitmap of its current size through Taps.draw, which sets the drawing
 * time from the clock. It saves the image as name.png in the directory named by the
 * screenshots.dir property, target/screenshots by default, and creates that directory when needed.
 * Under any graphics mode other than NATIVE it returns null and writes nothing.
 */
package com.privalio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws a view (under @GraphicsMode(NATIVE)) into a PNG under target/screenshots; under legacy
 * graphics, which draw nothing, it writes none (a helper shared with such a test keeps the image).
 */
public final class Screenshots {
    private Screenshots() {
    }

    public static File write(View view, String name) throws IOException {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return null;
        }
        // A view that has not been laid out has a width or height of 0, and createBitmap throws
        // for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Taps.draw(view, new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        // isDirectory is checked first, so an existing directory is reused and only a failed
        // creation counts as an error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect on lossless PNG. A false result means the encoder produced
            // no image.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compression failed");
            }
        }
        return file;
    }
}
