/*
 * Carries a single int menuId, set once by its constructor.
 */
package cn.tellazo.yankercare.eventbusmodel;

public class UpdateMenuListEntity {

    public int menuId;

    public UpdateMenuListEntity(int menuId) {
        this.menuId = menuId;
    }
}
