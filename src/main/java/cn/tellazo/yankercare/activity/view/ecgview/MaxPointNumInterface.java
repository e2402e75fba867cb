package cn.tellazo.yankercare.activity.view.ecgview;

/**
 * Paging callbacks of a sliding ECG wave, used to keep the report screens' seek bars in step.
 */
public interface MaxPointNumInterface {

    /**
     * 一页可显示的点数
     */
    void getMaxPoint(int pointNum);

    /**
     * 当前页第一个点的下标
     */
    void getTransNum(int startIndex);

    /**
     * 数据重置后复位进度条
     */
    void setResetSeekBar();
}
