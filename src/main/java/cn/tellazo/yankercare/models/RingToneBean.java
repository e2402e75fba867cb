/*
 * Ringtone entry with a name, URL, raw resource id, and selection and playing flags.
 */
package cn.tellazo.yankercare.models;

public class RingToneBean {
    public String name;
    public String url;
    public boolean selected;
    public boolean isPlaying;
    public int rawId;
}
