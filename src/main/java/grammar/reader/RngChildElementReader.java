/*
 * Reads the children of a grammar or div element, sending start, define, include and nested div to
 * their own readers. Results are not kept here: setResult discards every pattern and finish
 * returns null.
 */
package grammar.reader;

import pattern.Pattern;

import schema.DefineState;
import schema.StartState;

import state.ElementState;
import state.PatternOwner;
import state.State;

import tag.StartTag;

public class RngChildElementReader extends ElementState implements PatternOwner {
    @Override
    public final void setResult(Pattern p) { }

    @Override
    public Pattern finish() { return null; }

    @Override
    public final State createChildReader(StartTag tag) {
        if (((String) tag.localName).equals("start"))
            return new StartState();
        if (((String) tag.localName).equals("define"))
            return new DefineState();
        if (((String) tag.localName).equals("include"))
            return new RngIncludeReader();
        if (((String) tag.localName).equals("div"))
            return new RngChildElementReader(0);

        return null;
    }

    public RngChildElementReader(int i) {
        super(i);
    }
}
