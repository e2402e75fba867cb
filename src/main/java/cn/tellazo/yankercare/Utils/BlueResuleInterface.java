package cn.tellazo.yankercare.Utils;

/**
 * Answers of BluUtils: openBlue reports whether Bluetooth is there and switched on, scanBlue
 * reports what became of the scan permissions.
 */
public interface BlueResuleInterface {

    void onNoSupport();

    void onOpenBlueSuccess();

    void onOpenBlueFailed();

    void onAllGranted();

    void onPartGranted();

    /**
     * BluUtils ignores the returned String and only uses the call itself.
     */
    String onDenied();
}
