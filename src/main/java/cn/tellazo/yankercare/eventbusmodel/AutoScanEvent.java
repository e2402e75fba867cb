package cn.tellazo.yankercare.eventbusmodel;

/**
 * Switches automatic device scanning: type 1 resumes it, any other value pauses it.
 */
public class AutoScanEvent {
    /**
     * Set once in the constructor and never changed; post a new event to switch again.
     */
    private int type;

    public AutoScanEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
