// Stand-in for the ZBar barcode scanner (me.dm7, not served here): only what the app calls.
package me.dm7.barcodescanner.zbar;

/** A barcode symbology the scanner can be told to decode. */
public class BarcodeFormat {
    public static final BarcodeFormat CODE39 = new BarcodeFormat(39, "CODE39");
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE");
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128");

    private final int id;
    private final String name;

    public BarcodeFormat(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
