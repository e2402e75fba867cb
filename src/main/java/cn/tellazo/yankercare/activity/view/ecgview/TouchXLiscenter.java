/*
 * Receives SlideView drag steps as previous minus current coordinate, in pixels.
 */
package cn.tellazo.yankercare.activity.view.ecgview;

public interface TouchXLiscenter {

    void touchXSpace(float val);

    void touchYSpace(float val);
}
