/*
 * Holds one shared public static int array and no behavior. Being abstract, the class serves only
 * as a holder for that table.
 */
package maps;

public abstract class MapAttributeIds {
    // Attribute resource ids, in styleable order.
    public static final int[] ATTRIBUTE_IDS = {2130968633, 2130968658, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130969259, 2130969260, 2130969261, 2130969262, 2130969359, 2130969364, 2130969365, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969932, 2130969964};
}
