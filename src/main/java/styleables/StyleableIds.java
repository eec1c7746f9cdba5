package styleables;

/**
 * Holds a single attribute id, so 0 is the only valid index.
 */
public abstract class StyleableIds {
    // Attribute resource ids of a styleable
    public static final int[] ids = {2130969033};
}
