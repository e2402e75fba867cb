package cn.tellazo.yankercare.eventbusmodel;

/**
 * Switches automatic reconnection of bound devices: type 1 resumes it, any other value pauses it.
 */
public class AutoStatesEvent {
    /**
     * Fixed at construction with no setter; post a new event to change the switch.
     */
    private int type;

    public AutoStatesEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
