package cn.tellazo.base.interfaces;

import java.util.List;

/**
 * Result of a permission request; requestCode matches the code the request was made with.
 */
public interface IPermissionCheck {

    /**
     * 获得权限回调
     * @param requestCode 请求码
     */
    void hasGotPermissions(int requestCode);

    /**
     * 获取权限失败回调
     * @param requestCode 请求码
     * @param deniedList 未通过的权限list
     */
    void hasPermissionsRefused(int requestCode, List<String> deniedList);
}
