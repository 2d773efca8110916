// Stand-in for the ZBar barcode scanner (me.dm7, not served here): only what the app calls.
package me.dm7.barcodescanner.zbar;

/** A decoded barcode: its text and its format. */
public class Result {
    private String contents;
    private BarcodeFormat barcodeFormat;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }
}
