/*
 * Name class reader joining children into CompositeNameClass kind 0; the first child stands alone.
 */
package grammar.reader;

import pattern.CompositeNameClass;
import pattern.NameClass;

public final class RngChoiceCombiner extends RngNameClassReader {

    @Override
    public final NameClass combineNameClass(NameClass nc1, NameClass nc2) {
        return nc1 == null ? nc2 : new CompositeNameClass(nc1, nc2, 0);
    }
}
