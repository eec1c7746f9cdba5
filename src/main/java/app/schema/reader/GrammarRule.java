/*
 * Reads a nested grammar element by swapping the reader's current grammar: startSelf installs a
 * new PatternGrammar whose parent is the previous one, and endSelf checks it and puts the previous
 * one back.
 */
package app.schema.reader;

import grammar.Expression;
import grammar.reader.RngChildElementReader;

import trex.PatternGrammar;

public final class GrammarRule extends RngChildElementReader {
    public PatternGrammar pattern;
    public PatternGrammar savedPattern;

    public GrammarRule(int kind) {
        super(kind);
    }

    @Override
    public final Expression finish() {
        return pattern;
    }

    @Override
    public final void startSelf() {
        savedPattern = ((RngSchemaReader) reader).grammar;
        pattern = new PatternGrammar(reader.pool, savedPattern);
        ((RngSchemaReader) reader).grammar = pattern;
        // Each started grammar is also recorded in the active schema context, in directRefs while
        // the reader is in its first group and in indirectRefs otherwise.
        if (((RngSchemaReader) reader).schemaContext != null) {
            if (((RngSchemaReader) reader).inFirstGroup) {
                ((RngSchemaReader) reader).schemaContext.directRefs.add(pattern);
            } else {
                ((RngSchemaReader) reader).schemaContext.indirectRefs.add(pattern);
            }
        }
    }

    @Override
    public final void endSelf() {
        PatternGrammar p = ((RngSchemaReader) reader).grammar;
        reader.detectUndefinedOnes(p.namedPatterns, "TREXGrammarReader.UndefinedPattern");
        if (p.start == null) {
            reader.reportError("GrammarReader.Abstract.MissingTopLevel", null, null, null);
            // After the missing start is reported, NULL_SET is set as start so later steps never
            // find it null.
            p.start = Expression.NULL_SET;
        }

        if (savedPattern != null) {
            ((RngSchemaReader) reader).grammar = savedPattern;
        }

        super.endSelf();
    }
}
