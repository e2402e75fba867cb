/*
 * Callbacks that select a home page tag by position, plus one no-argument page switch.
 */
package cn.tellazo.base.interfaces;

public interface IHomepageTagChangeInterface {
    public void changeTagSelectedStatus( final int position);
    public void changeToMallRebateCuponPage();
}
