/*
 * Click callback whose type argument is one of the two constants below, naming which control was
 * hit.
 */
package cn.tellazo.base.interfaces;

import android.view.View;

public interface ISuperDetailPageViewClickListener {

    /**
     * 分享按钮
     */
    int TYPE_SHARE_BUTTON = 1;
    /**
     * 帮助
     */
    int TYPE_QUESTION_MARK = 2;

    /**
     * 控件被点击了
     */
    void onViewClicked(View view, int type);

}
