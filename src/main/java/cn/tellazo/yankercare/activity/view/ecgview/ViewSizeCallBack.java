package cn.tellazo.yankercare.activity.view.ecgview;

/**
 * Callback that receives a view's measured size in pixels, width first and then height.
 */
public interface ViewSizeCallBack {

    /**
     * 获取视图尺寸回调
     * @param measuredWidth 宽度
     * @param measuredHeight 高度
     */
    void getViewSize(int measuredWidth, int measuredHeight);

}
