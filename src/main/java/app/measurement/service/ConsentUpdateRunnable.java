/*
 * Carries one consent change into a deferred task. When run, it applies the consent to the
 * controller, refreshes controller state at the given timestamp, and stores the consent under the
 * previous timestamp. Then, only when the consent-change flag is enabled in config, it calls
 * notifyConsentChange with the applied consent and the extra consent.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.C4_2;

public final class ConsentUpdateRunnable implements Runnable {

    public final ConsentSource consent;
    public final long timestamp;
    public final long previousTimestamp;
    public final boolean isInitial;
    public final ConsentSource extraConsent;

    public final MeasurementController service;

    public ConsentUpdateRunnable(MeasurementController service, ConsentSource consent, long timestamp, long previousTimestamp, boolean isInitial, ConsentSource extraConsent) {
        this.service = service;
        this.consent = consent;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.isInitial = isInitial;
        this.extraConsent = extraConsent;
    }

    @Override
    public final void run() {
        MeasurementController service = this.service;
        ConsentSource consentSource = this.consent;
        service.applyConsent(consentSource);
        service.refreshState(false, timestamp);
        ConsentSource consentSource2 = this.consent;
        long previousTimestamp = this.previousTimestamp;
        // The consent is stored under previousTimestamp rather than timestamp, with true as the
        // first flag; EventRunnable's consent path passes false there and runs no refresh.
        MeasurementController.storeConsent(this.service, consentSource2, previousTimestamp, true, this.isInitial);
        C4_2.a();
        if (((MeasurementRuntime) this.service.runtime).config.isEnabled(null, ConfigFlags.consentChangeFlag)) {
            MeasurementController.notifyConsentChange(this.service, consentSource, this.extraConsent);
        }
    }
}
