/*
 * Runs one of two deferred jobs, chosen by which constructor built it: mode 0 applies and stores a
 * consent source on a MeasurementController, and mode 1 passes a previous and a new screen to a
 * ScreenTracker's screen-change handler. Both modes share the two object slots, the timestamp and
 * the flag, whose meaning depends on the mode.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.C4_2;

public final class EventRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final long timestamp;
    public final boolean flag;
    public final MeasurementComponent owner;
    public final int mode;

    public EventRunnable(ScreenTracker tracker, ScreenInfo previousEvent, ScreenInfo event, long timestamp, boolean flag) {
        this.mode = 1;
        this.owner = tracker;
        this.first = previousEvent;
        this.second = event;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    public EventRunnable(MeasurementController measurementController, ConsentSource consentSource, long timestamp, boolean flag, ConsentSource consentSource2) {
        this.mode = 0;
        this.owner = measurementController;
        this.first = consentSource;
        this.timestamp = timestamp;
        this.flag = flag;
        this.second = consentSource2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MeasurementController service = (MeasurementController) this.owner;
                ConsentSource consentSource = (ConsentSource) this.first;
                service.applyConsent(consentSource);
                ConsentSource consentSource2 = (ConsentSource) this.first;
                long timestamp = this.timestamp;
                // Unlike ConsentUpdateRunnable, this path runs no state refresh, and it stores the
                // consent under this runnable's own timestamp with false as the first flag.
                MeasurementController.storeConsent((MeasurementController) this.owner, consentSource2, timestamp, false, this.flag);
                C4_2.a();
                if (((MeasurementRuntime) service.runtime).config.isEnabled(null, ConfigFlags.consentChangeFlag)) {
                    MeasurementController.notifyConsentChange(service, consentSource, (ConsentSource) this.second);
                }
                break;
            // Any mode other than 0 lands here; only the screen constructor sets another mode,
            // namely 1, and the trailing argument is always null.
            default:
                ((ScreenTracker) this.owner).onScreenChanged((ScreenInfo) this.first, (ScreenInfo) this.second, this.timestamp, flag, null);
        }
    }
}
