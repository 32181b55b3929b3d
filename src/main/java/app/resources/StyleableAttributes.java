/*
 * Holds fixed attribute id arrays, one per element kind, with int constants for positions inside
 * them; all values are set once in the static initializer and never change.
 */
package app.resources;

// Compiled attribute id sets and the indexes into them.
public final class StyleableAttributes {

    /**
     * indexZero to indexTwo and indexAltZero, indexAltOne are positions into the arrays below; for
     * example, indexTwo on toolbarAttrs gives 16844359.
     */
    public static final int indexZero;
    public static final int indexOne;
    public static final int indexTwo;
    public static final int indexAltZero;
    public static final int indexAltOne;
    public static final int[] toolbarAttrs;
    public static final int[] iconAttrs;
    public static final int[] fontAttrs;
    public static final int[] gridAttrs;
    public static final int[] gridShortAttrs;
    public static final int[] layoutAttrs;
    public static final int[] menuAttrs;

    static {
        indexZero = 0;
        indexOne = 1;
        indexTwo = 2;
        indexAltZero = 0;
        indexAltOne = 1;
        toolbarAttrs = new int[]{16843173, 16843551, 16844359, 2130968619, 2130969183};
        iconAttrs = new int[]{2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035};
        fontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969027, 2130969036, 2130969037, 2130969038, 2130969693};
        gridAttrs = new int[]{16842755, 16842960, 16842961};
        // gridShortAttrs repeats gridAttrs without its middle id, so the same index can name
        // different ids in the two arrays.
        gridShortAttrs = new int[]{16842755, 16842961};
        layoutAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        menuAttrs = new int[]{16843173, 16844052};
    }

}
