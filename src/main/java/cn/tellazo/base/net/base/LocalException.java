package cn.tellazo.base.net.base;

/**
 * A request failure the view is told about: an HTTP status or -1 for a network failure, and the
 * message to show.
 */
public class LocalException extends Exception {
    /**
     * HTTP status of the failed reply, or -1 when the request failed at the network level.
     */
    private final int errorCode;
    private final String msg;

    public LocalException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        // Same text as getMessage().
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
