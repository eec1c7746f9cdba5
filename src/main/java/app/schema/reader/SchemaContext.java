package app.schema.reader;

import java.util.Vector;

import status.StatusToken;

/**
 * pendingOne and pendingTwo collect grammars started while this context is set on the reader.
 */
public final class SchemaContext {
    public boolean abstractFlag = false; // 摘要
    public String name = null; // 名称
    public StatusToken grammarType = EMPTY_TYPE;
    public final Vector pendingOne = new Vector();// 等待一个
    public final Vector pendingTwo = new Vector();// 等待两个

    /**
     * The three tokens are built alike but are separate instances. Statics initialise before any
     * instance, so grammarType never starts null.
     */
    public static final StatusToken EMPTY_TYPE = new StatusToken(6);

    public static final StatusToken NULL_TYPE = new StatusToken(6);

    public static final StatusToken ANY_TYPE = new StatusToken(6);
}
