/*
 * Menu actions on a goods list item, each naming the item by position.
 */
package cn.tellazo.base.interfaces;

public interface IOnGoodsItemMenuClickedListener {
    void onDelete(int position);

    void onShare(int position);
}
