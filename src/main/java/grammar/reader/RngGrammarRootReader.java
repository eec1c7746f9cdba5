/*
 * Root state for a source read by an include: it accepts only a grammar element, read by
 * RngChildElementReader, and ignores every pattern passed to setResult.
 */
package grammar.reader;

import pattern.Pattern;

import state.PatternOwner;
import state.SimpleState;
import state.State;

import tag.StartTag;

public final class RngGrammarRootReader extends SimpleState implements PatternOwner {

    public RngGrammarRootReader() { }

    @Override
    public final void setResult(Pattern p) { }

    @Override
    public final State createChildReader(StartTag tag) {
        if (((String) tag.localName).equals("grammar")) {
            return new RngChildElementReader(0);
        }
        return null;
    }
}
