// Stand-in for the ZBar barcode scanner (me.dm7, not served here): only what the app calls.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera view that decodes barcodes and hands each result to its handler. There is no camera
 * device here: startCamera opens nothing; the code held in front of it comes from the run or the
 * test through {@link #decode}.
 */
public class ZBarScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private List<BarcodeFormat> formats = new ArrayList<>();
    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = new ArrayList<>(formats);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** A barcode seen by the started camera: handed to the handler as ZBar would, in the first format set. */
    public void decode(String contents) {
        if (!cameraStarted || resultHandler == null) {
            return;
        }
        Result result = new Result();
        result.setContents(contents);
        // With no formats set, the result here gets a null format, while the library falls back to
        // all of its formats.
        result.setBarcodeFormat(formats.isEmpty() ? null : formats.get(0));
        resultHandler.handleResult(result);
    }
}
