/*
 * Handles an external reference element: it reads href and parses that source with an
 * RngIncludeReader in mode 0, which writes the parsed pattern into result. A missing href reports
 * an attribute error and gives Pattern.NOTHING without reading anything.
 */
package grammar.reader;

import pattern.Pattern;

import state.AbortException;
import state.LeafState;
import state.PatternOwner;

public final class RngExternalRefReader extends LeafState implements PatternOwner {
    public Pattern result;

    public RngExternalRefReader(int i) {
        super(i);
    }

    @Override
    public final void setResult(Pattern p) { result = p; }

    @Override
    public final Pattern finish() {
        String href = startTag.getAttribute("href");
        if (href == null) {
            reader.reportAttributeError((String) startTag.localName,
                         "GrammarReader.MissingAttribute",
                         "href");
            return Pattern.NOTHING;
        }
        try {
            // This call must finish before result is read, since the nested reader fills result
            // through setResult.
            reader.switchSource(this, href,
                             new RngIncludeReader(this));
        } catch (AbortException e) {
        }
        // Nothing is set after an abort or an unreadable source; NOTHING lets reading carry on.
        return result != null ? result : Pattern.NOTHING;
    }

}
