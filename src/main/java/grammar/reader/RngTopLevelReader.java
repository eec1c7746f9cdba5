/*
 * Top-level state of a schema document: a grammar element goes to GrammarState, while any other
 * pattern element starts a fresh Grammar whose top level becomes the final pattern. When the
 * result arrives it is first forwarded as in mode 0 of the parent, then recursion is checked, and
 * the definition and start checks run only while no error has been recorded.
 */
package grammar.reader;

import java.util.HashSet;
import java.util.Stack;

import model.Grammar;

import pattern.Pattern;
import pattern.ReferencePattern;

import schema.GrammarState;
import schema.RecursionException;
import schema.RngReader;
import schema.StartCheck;
import schema.StartVisitor;

import state.Controller;
import state.ElementState;
import state.State;

import tag.StartTag;

public final class RngTopLevelReader extends RngIncludeReader {
    public boolean hasGrammar;

    public RngTopLevelReader(RngExternalRefReader parent) {
        super(parent);
    }

    @Override
    public final void setResult(Pattern p) {
        super.setResult(p);

        RngReader grammar = (RngReader) reader;
        if (hasGrammar) {
            grammar.currentGrammar.topLevel = p;
        }

        try {
            // A RecursionException ends only this check; the later checks still run.
            grammar.checkRecursion(grammar.currentGrammar, new Stack<>(), new HashSet<>());
        } catch (RecursionException e) {
        }

        RngReader g = (RngReader) reader;
        Controller controller = g.controller;
        // further checks only run while no error has been reported
        if (!controller.hadError) {
            Grammar grammar2
                = g.currentGrammar;

            new DefinitionChecker(g).check(grammar2);
        }
        // hadError is read again because the definition check may have reported errors.
        if (!controller.hadError) {
            StartCheck holder = g.startCheck;
            ReferencePattern start
                = holder.grammar.startRef;
            StartVisitor startEl
                = holder.visitor;
            start.pattern.visit(startEl);
        }
    }

    @Override
    public final State createChildReader(StartTag tag) {
        RngReader grammar = (RngReader) reader;
        if (((String) tag.localName).equals("grammar")) {
            return new GrammarState(0);
        }
        else {
            final ElementState r = reader.createPatternState(this, tag);
            if (r != null) {
                grammar.currentGrammar = new Grammar(grammar.pool, null);
                // Set only when a pattern reader was created, so topLevel is assigned just for a
                // bare pattern root.
                hasGrammar = true;
            }
            return r;
        }
    }
}
