package grammar.reader;

import pattern.NameClass;

/**
 * To be implemented by readers that collect name classes.
 */
public interface NameClassListener {
    /**
     * Adds one (more) name class to this NameClassListener
     */
    void addNameClass(NameClass nameClass);
}
