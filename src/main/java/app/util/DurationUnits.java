/*
 * Builds a fixed, insertion-ordered table from ChronoUnit names to UnitMapping pairs and can
 * render those names as a quoted, comma-separated list. Each entry pairs an AmountFunction, chosen
 * by an integer code, with a UnitToDuration for the same unit.
 */
package app.util;

import androidx.fragment.app.J0_2;
import functions.AmountFunction;

import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

public final class DurationUnits {

    public static final LinkedHashMap<String, UnitMapping> units;

    static {
        // LinkedHashMap keeps insertion order, so keys iterate from NANOS to DAYS as listed.
        final var _units = new LinkedHashMap<String, UnitMapping>();
        // @formatter:off
        _units.put(ChronoUnit.NANOS.name(),     new UnitMapping(new AmountFunction(7),  new UnitToDuration(ChronoUnit.NANOS)));
        // Integer codes do not follow unit order: MICROS takes 10, while MILLIS takes 3.
        _units.put(ChronoUnit.MICROS.name(),    new UnitMapping(new AmountFunction(10), new UnitToDuration(ChronoUnit.MICROS)));
        _units.put(ChronoUnit.MILLIS.name(),    new UnitMapping(new AmountFunction(3),  new UnitToDuration(ChronoUnit.MILLIS)));
        _units.put(ChronoUnit.SECONDS.name(),   new UnitMapping(new AmountFunction(4),  new UnitToDuration(ChronoUnit.SECONDS)));
        _units.put(ChronoUnit.MINUTES.name(),   new UnitMapping(new AmountFunction(5),  new UnitToDuration(ChronoUnit.MINUTES)));
        _units.put(ChronoUnit.HOURS.name(),     new UnitMapping(new AmountFunction(6),  new UnitToDuration(ChronoUnit.HOURS)));
        _units.put(ChronoUnit.HALF_DAYS.name(), new UnitMapping(new AmountFunction(8),  new UnitToDuration(ChronoUnit.HALF_DAYS)));
        _units.put(ChronoUnit.DAYS.name(),      new UnitMapping(new AmountFunction(9),  new UnitToDuration(ChronoUnit.DAYS)));
        // @formatter:on
        units = _units;
    }

    public final UnitMapping mapping;

    public DurationUnits(final UnitMapping mapping) {
        this.mapping = mapping;
    }

    public static String unitNamesQuoted() {
        // Keys are joined with quote, comma, space, quote between them, so NANOS and MICROS become
        // NANOS", "MICROS; the builder starts with the opening quote.
        return J0_2.l(new StringBuilder("\""), units.keySet().stream().collect(Collectors.joining("\", \"")), "\"");
    }
}
