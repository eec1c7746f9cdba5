/*
 * Presents an array of byte strings as a read-only random-access list. A trie index array is
 * stored next to it. Searches reject anything that is not a ByteString before handing the rest to
 * the inherited list search. Size and get read straight from the array.
 */
package app.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class ByteStringList extends AbstractList implements RandomAccess {
    public static final int ROOT;
    /**
     * Element order follows this array, so get(i) and size match it.
     */
    public final ByteString[] byteStrings;
    /**
     * Stored next to the strings but not read by any code in this class.
     */
    public final int[] trieIndexes;

    static {
        ROOT = 0;
    }

    public ByteStringList(ByteString[] byteStrings, int[] trieIndexes) {
        this.byteStrings = byteStrings;
        this.trieIndexes = trieIndexes;
    }

    @Override
    public final boolean contains(Object element) {
        // A non-ByteString can never be an element, so the search is skipped.
        if(!(element instanceof ByteString)) {
            return false;
        } else {
            ByteString byteString = (ByteString)element;
            return
            super.contains(byteString);
        }
    }

    @Override
    public final int getSize() {
        // Backs the list's size, so an empty array gives an empty list.
        return this.byteStrings.length;
    }

    @Override
    public final Object get(int i) {
        // An index out of the array's range throws ArrayIndexOutOfBoundsException.
        return this.byteStrings[i];
    }

    @Override
    public final int indexOf(Object element) {
        // Returns -1 for a wrong type, as the list contract does for a missing element.
        if(!(element instanceof ByteString)) {
            return -1;
        } else {
            ByteString byteString = (ByteString)element;
            return
            super.indexOf(byteString);
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if(!(element instanceof ByteString)) {
            return -1;
        } else {
            ByteString byteString = (ByteString)element;
            return
            super.lastIndexOf(byteString);
        }
    }
}
