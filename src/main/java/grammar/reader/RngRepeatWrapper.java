/*
 * Wraps the pattern read by its child in a repetition or related form chosen by mode, building it
 * through the reader's pattern pool.
 */
package grammar.reader;

import pattern.ListPattern;
import pattern.Pattern;
import pattern.PatternPool;

import state.WrapperState;

public final class RngRepeatWrapper extends WrapperState {
    public final int mode;

    public RngRepeatWrapper(int mode, boolean noEmpties) {
        super(noEmpties);
        this.mode = mode;
    }

    @Override
    public final Pattern wrapPattern(Pattern p) {
        switch(mode){
            case 0:
                return reader.pool.zeroOrMore(p);
            case 1:
                return reader.pool.oneOrMore(p);
            case 2:
                // Mode 2 is a choice with EMPTY, which makes the pattern optional.
                return reader.pool.choice(p, Pattern.EMPTY);
            case 3:
                return reader.pool.mixed(p);
            default:
                PatternPool builder = reader.pool;
                // Any other mode builds a list pattern, but NOTHING passes through unchanged.
                return p != Pattern.NOTHING
                    ? builder.unify(new ListPattern(p,0))
                    : p;
        }
    }
}
