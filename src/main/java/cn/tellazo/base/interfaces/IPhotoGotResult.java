/*
 * Reports success with the path of the obtained photo.
 */
package cn.tellazo.base.interfaces;

public interface IPhotoGotResult {
    void gotPhotoSuccess(String path);
}
