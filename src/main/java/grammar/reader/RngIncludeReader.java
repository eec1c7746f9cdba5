/*
 * Reader state for include-like elements, working in one of two modes fixed by the constructor. In
 * mode 0 each pattern received is copied into the parent's result; in mode 1 ReferencePattern
 * results from define and start children are gathered in a set. In resolveIncludes, mode 1 saves
 * and clears the context of each gathered definition, parses the href source as a grammar, then
 * reports any definition the included grammar never supplied and restores the saved context.
 */
package grammar.reader;

import java.util.HashSet;
import java.util.Set;

import pattern.Pattern;
import pattern.ReferencePattern;

import schema.DefineState;
import schema.RngReader;
import app.schema.reader.SchemaContext;
import schema.StartState;

import state.AbortException;
import state.PatternOwner;
import state.SimpleState;
import state.State;

import tag.StartTag;

// mode 0 forwards to an external reference, mode 1 collects the definitions of an include
public class RngIncludeReader extends SimpleState implements PatternOwner {
    public final int mode;
    public final Object state;

    public RngIncludeReader() {
        mode = 1;
        // A set, so a ReferencePattern received twice is kept once.
        state = new HashSet<Object>();
    }

    public RngIncludeReader(RngExternalRefReader parent) {
        mode = 0;
        state = parent;
    }

    @Override
    public void setResult(Pattern p) {
        switch (mode) {
            case 0:
                RngExternalRefReader externalRef = (RngExternalRefReader)state;
                if (externalRef != null) {
                    externalRef.result = p;
                }
                break;
            case 1:
                // Other pattern kinds are not recorded, so only definitions reach resolveIncludes.
                if (p instanceof ReferencePattern) ((HashSet)state).add(p);
                break;
        }
    }

    @Override
    public State createChildReader(StartTag tag) {
        switch (mode) {
            case 0:
                return reader.createPatternState(this, tag);
            case 1:
                if (((String) tag.localName).equals("define"))
                    return new DefineState();
                if (((String) tag.localName).equals("start"))
                    return new StartState();
        }
        return null;
    }

    @Override
    public void resolveIncludes() {
        if (mode == 1) {
            RngReader grammar = (RngReader) reader;

            Set defs = (Set)state;
            ReferencePattern[] children = { };
            // The empty array only supplies the element type; toArray allocates one of the right
            // size.
            children = (ReferencePattern[])defs.toArray(children);

            // hide the current definitions while the included grammar is read
            SchemaContext[] oldValues = new SchemaContext[children.length];
            for (int i = 0; i < children.length; i++) {
                SchemaContext ctx = grammar.getContext(children[i]);
                oldValues[i] = new SchemaContext();
                oldValues[i].haveHead = ctx.haveHead;
                oldValues[i].combineMethod = ctx.combineMethod;
                oldValues[i].redefinition = ctx.redefinition;

                ctx.haveHead = false;
                ctx.combineMethod = null;
                // Marking each definition not yet found lets the restore loop tell whether the
                // included grammar defined it.
                ctx.redefinition = SchemaContext.ORIGINAL_NOT_FOUND_YET;
            }

            String href = startTag.getAttribute("href");
            if (href == null) {
                reader.reportAttributeError("include",
                                             "GrammarReader.MissingAttribute",
                                             "href");
            } else {
                try {
                    ((RngReader) reader).switchSource(this, href, new RngGrammarRootReader());
                } catch (AbortException e) {}
            }

            // restore the hidden definitions
            for (int i = 0; i < children.length; i++) {
                final SchemaContext ctx = grammar.getContext(children[i]);
                // Still not found means the include redefines a name the included grammar lacks,
                // e.g. a define of a name the other file never declares.
                if (ctx.redefinition == SchemaContext.ORIGINAL_NOT_FOUND_YET)
                    grammar.reportNamedError(children[i].name, "RELAXNGReader.RedefiningUndefined");

                SchemaContext old = oldValues[i];
                ctx.haveHead = old.haveHead;
                ctx.combineMethod = old.combineMethod;
                ctx.redefinition = old.redefinition;
            }
        }
    }
}
