// Stand-in for MPAndroidChart's chart description (not served by any registry): the type only.
package com.github.mikephil.charting.components;

/**
 * Empty here; MPAndroidChart's Description carries a text and its settings.
 */
public class Description {
}
