/*
 * Converts a count of one fixed ChronoUnit into a Duration.
 */
package app.util;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;
import java.util.function.Function;

public final class UnitToDuration implements Function<Long, Duration> {

    public final TemporalUnit unit;

    public UnitToDuration(final ChronoUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Duration apply(final Long amount) {
        // Null amount throws on unboxing; HALF_DAYS with 3 gives 36 hours, while estimated units
        // such as WEEKS throw.
        return Duration.of(amount, this.unit);
    }
}
