/*
 * Filters file names for directory listings by passing each one to one of two
 * CrashlyticsReportPersistence predicates, chosen by an integer mode that is fixed at
 * construction.
 */
package app.crash;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileFilter implements FilenameFilter {

    public final int filterMode;

    public CrashFileFilter(final int filterMode) {
        this.filterMode = filterMode;
    }

    @Override
    public final boolean accept(final File file, final String filename) {
        // Mode 0 uses predicate a; every other value, negatives included, falls through to b.
        switch (this.filterMode) {
            case 0:
                return CrashlyticsReportPersistence.a(file, filename);
            default:
                return CrashlyticsReportPersistence.b(file, filename);
        }
    }
}
