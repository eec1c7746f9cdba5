/*
 * Pairs an untyped amount function with a function that turns a long amount into a Duration.
 */
package app.util;

import java.time.Duration;
import java.util.function.Function;

public final class UnitMapping {

    /**
     * Raw Function type, so input and output types are not checked at compile time.
     */
    public final Function amountMapper;
    public final Function<Long, Duration> durationMapper;

    public UnitMapping(
            final Function amountMapper,
            final UnitToDuration durationMapper
    ) {
        this.amountMapper = amountMapper;
        this.durationMapper = durationMapper;
    }
}
