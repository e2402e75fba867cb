// Stand-in for MPAndroidChart 3.0.x Description, written from the app's callers.
package com.github.mikephil.charting.components;

/**
 * The chart description. The app only switches it off and never gives it text, so it draws nothing.
 */
public class Description extends ComponentBase {

    public Description() {
    }
}
