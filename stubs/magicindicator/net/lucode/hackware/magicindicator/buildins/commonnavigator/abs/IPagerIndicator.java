// Stand-in for MagicIndicator's IPagerIndicator: only the type is used by the app (its adapters return null), written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
