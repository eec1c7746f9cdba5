/*
 * Builds a name class from an element's text content, gathered from character and
 * ignorable-whitespace events into one buffer; the element accepts no child elements.
 */
package grammar.reader;

import pattern.NameClass;
import pattern.SimpleNameClass;

import schema.RngReader;

import state.ElementState;
import state.State;

import tag.StartTag;

import text.WhitespaceProcessor;

public final class RngTextReader extends ElementState {
    public final StringBuffer text = new StringBuffer();

    public RngTextReader() {
        super(2);
    }

    @Override
    public final void characters(char[] ch, int start, int len) {
        text.append(ch, start, len);
    }

    @Override
    public final void ignorableWhitespace(char[] ch, int start, int len) {
        text.append(ch, start, len);
    }

    @Override
    public final State createChildReader(StartTag tag) {
        return null;
    }

    @Override
    public final NameClass createNameClass() {
        String uri = new String(text);
        // Collapsing happens before the colon test, so whitespace around the name is not part of
        // it.
        uri = WhitespaceProcessor.COLLAPSE.process(uri);
        // A name with no colon takes the reader's target namespace; otherwise splitQName gives the
        // namespace as its first part and the local name as its second.
        if (uri.indexOf(':') < 0) {
            return new SimpleNameClass(((RngReader) reader).targetNamespace, uri);
        }
        else {
            String[] qname = reader.splitQName(uri);
            return new SimpleNameClass(qname[0], qname[1]);
        }
    }
}
