// Stand-in for the camera QR scanner, written from the app's caller (QrScanConfigUtil): there is no
// camera here, so a scan reads the text last put in front of it with show(), once, or nothing.
package qrscan;

public final class QrScanner {
    private static String shown;

    private QrScanner() {
    }

    public static synchronized void show(String text) {
        shown = text;
    }

    public static synchronized String scan() {
        String text = shown;
        shown = null;
        return text;
    }
}
