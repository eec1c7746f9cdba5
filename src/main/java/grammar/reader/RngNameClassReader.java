package grammar.reader;

import pattern.NameClass;

import schema.RngReader;

import state.ElementState;
import state.State;

import tag.StartTag;

public abstract class RngNameClassReader extends ElementState implements NameClassListener {
    public NameClass nameClass = null;
    public boolean hasChild = false;

    public RngNameClassReader() {
        super(2);
    }

    /** add a name class to this NameClassListener */
    @Override
    public final void addNameClass(NameClass nc) {
        // Each child's name class is folded in, and the first call passes null as nc1.
        nameClass = combineNameClass(nameClass, nc);
    }

    @Override
    public State createChildReader(StartTag tag) {
        return ((RngReader) reader).createNameClassState(tag);
    }


    @Override
    public final NameClass createNameClass() {
        // With neither a name class nor a child, the error is reported and ANY is used so that
        // reading goes on.
        if (nameClass == null && !hasChild) {
            // this element does not have a name class.
            // indicate an error, and continue as if nothing has happened.
            reader.reportError("TREXGrammarReader.MissingChildNameClass",
                          null,null,null);
            nameClass = NameClass.ANY;
        }

        return wrapNameClass(nameClass);
    }

    /**
     * Hook for subclasses; by default the name class is returned unchanged.
     */
    public NameClass wrapNameClass(NameClass nc){ return nc; }

    public abstract NameClass combineNameClass(NameClass nc1,NameClass nc2);
}
