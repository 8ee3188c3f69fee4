/*
 * Static holder of ten attribute resource ids kept in one public array, where each id's position
 * is its index.
 */
package app.ui.theme;

public final class ThemeAttributes {
    // Attribute resource ids
    public static final int[] attrIds = {
            2130969153,
            2130969241,
            2130969260,
            2130969261,
            2130969262,
            2130969263,
            2130969365,
            2130969434,
            2130969440,
            2130969442
    };
}
