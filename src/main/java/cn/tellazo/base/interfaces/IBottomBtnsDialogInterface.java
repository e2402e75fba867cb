/*
 * Reports a bottom dialog button click, with its position as an untyped Object.
 */
package cn.tellazo.base.interfaces;

public interface IBottomBtnsDialogInterface {
     void onButtomClick(Object position);
}
