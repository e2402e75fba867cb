package cn.tellazo.yankercare.Utils;

import android.content.Context;
import android.text.TextUtils;

import qrscan.QrScanner;

/**
 * Starts a QR code scan and hands the decoded text to the caller. A scan that reads nothing, as
 * when it is cancelled, does not call back.
 */
public class QrScanConfigUtil {
    public static final String TYPE_QR_CODE = "QR_CODE";

    public static void callScanQrcode(Context context, OnScanResultListener listener) {
        String content = QrScanner.scan();
        // Null or empty text means nothing was read, and the listener is not called.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Trimmed so surrounding spaces and line breaks do not reach the caller. The type is
        // always QR_CODE.
        listener.onScanResult(new ScanResult(content.trim(), TYPE_QR_CODE));
    }

    public interface OnScanResultListener {
        void onScanResult(ScanResult result);
    }

    public static class ScanResult {
        public final String content;
        public final String type;

        public ScanResult(String content, String type) {
            this.content = content;
            this.type = type;
        }
    }
}
