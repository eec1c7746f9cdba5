/*
 * Reads a name-class element whose base is either any name (kind 0) or the reader's target
 * namespace (any other kind), optionally narrowed by one except child that is joined to the base
 * as a BinaryNameClass.
 */
package app.schema.reader;

import grammar.BinaryNameClass;
import grammar.NameClass;
import grammar.NamespaceNameClass;

import parse.State;

import xml.StartTag;

import grammar.reader.RngChoiceCombiner;
import grammar.reader.RngNameClassReader;

/**
 * 用于<anyName>和<nsName>元素。
 */
public final class ChoiceRule extends RngNameClassReader {
    public final int kind;

    public ChoiceRule(int kind) {
        this.kind = kind;
        hasChild = true;
    }

    @Override
    public final State createChildReader(StartTag tag) {
        // An except child is read only while no name class has been collected yet; a second except
        // or any other child gets no reader.
        return nameClass == null && ((String) tag.localName).equals("except") ? new RngChoiceCombiner() : null;
    }

    @Override
    public final NameClass combineNameClass(NameClass left, NameClass right) {
        return right;
    }

    @Override
    public final NameClass wrapNameClass(NameClass except) {
        NameClass base = this.createBaseNameClass();
        return (except != null ? new BinaryNameClass(base, except, 1) : base);
    }

    public final NameClass createBaseNameClass() {
        switch (kind) {
            case 0:
                return NameClass.ANY;
            case 1:
            default:
                return new NamespaceNameClass(((RngSchemaReader) reader).targetNamespace);
        }
    }
}
