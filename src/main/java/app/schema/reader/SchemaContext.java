package app.schema.reader;

import java.util.Vector;

import status.StatusToken;

/**
 * directRefs and indirectRefs collect grammars started while this context is set on the reader.
 */
public final class SchemaContext {
    public boolean haveHead = false;
    public String combineMethod = null;
    public StatusToken redefinition = NOT_BEING_REDEFINED;
    public final Vector directRefs = new Vector();
    public final Vector indirectRefs = new Vector();

    /**
     * The three tokens are built alike but are separate instances. Statics initialise before any
     * instance, so redefinition never starts null.
     */
    public static final StatusToken NOT_BEING_REDEFINED = new StatusToken(6);

    public static final StatusToken ORIGINAL_NOT_FOUND_YET = new StatusToken(6);

    public static final StatusToken ORIGINAL_FOUND = new StatusToken(6);
}
