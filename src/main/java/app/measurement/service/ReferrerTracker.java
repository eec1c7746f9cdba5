/*
 * Keeps a referrer string and the time it was stored in the host service's referrer store. It also
 * reports whether a referrer is stored and whether it has outlived a configured timeout. The mode
 * set by the constructor decides which check isCompatible runs. storeReferrer writes the value
 * before its timestamp, and the two read methods look only at the timestamp.
 */
package app.measurement.service;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import providers.PackageManagerProvider;
import wrappers.PackageManagerWrapper;

public final class ReferrerTracker {
    /**
     * Fixed at construction: 0 selects the installed-package version check in isCompatible, and
     * any other value selects the app id and logger check.
     */
    public final int mode;
    public AppMeasurementService host;

    public ReferrerTracker(AppMeasurementService appMeasurementService, int i) {
        this.mode = i;
        this.host = appMeasurementService;
    }

    /**
     * Must run on the scheduler's worker thread. Nothing is stored when the host is blocked or the
     * bundle is empty.
     */
    public void storeReferrer(String str, Bundle bundle) {
        String str2;
        AppMeasurementService appMeasurementService = this.host;
        AppMeasurementService.requireInitialized(appMeasurementService.scheduler);
        appMeasurementService.scheduler.checkOnWorkerThread();
        if (appMeasurementService.isBlocked()) {
            return;
        }
        if (bundle.isEmpty()) {
            str2 = null;
        } else {
            if (str == null || str.isEmpty()) {
                // A null or empty name still yields a stored value once the bundle has entries.
                str = "auto";
            }
            // Encode the referrer as a path with the bundle entries as query parameters
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String str3 : bundle.keySet()) {
                builder.appendQueryParameter(str3, bundle.getString(str3));
            }
            // For name "x" and a bundle holding a=1 the result is "x?a=1", with one query
            // parameter per key in the order keySet yields.
            str2 = builder.build().toString();
        }
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        AppMeasurementService.requireReady(appMeasurementService.referrerStore);
        // A referrer counts as present only once the timestamp below is positive, so the value
        // alone is not enough.
        appMeasurementService.referrerStore.referrerValue.put(str2);
        AppMeasurementService.requireReady(appMeasurementService.referrerStore);
        appMeasurementService.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        ReferrerStore referrerStore = appMeasurementService.referrerStore;
        referrerStore.timestamp.set(currentTimeMillis);
    }

    /**
     * Mode 0 returns true only when a package manager is obtained and the package's version code
     * reaches the threshold. A missing manager or any exception is logged and gives false.
     */
    public boolean isCompatible() {
        PackageInfo packageInfo;
        switch (this.mode) {
            case 0:
                AppMeasurementService appMeasurementService = this.host;
                boolean z = false;
                try {
                    PackageManagerWrapper packageManager = PackageManagerProvider.get(appMeasurementService.context);
                    if (packageManager == null) {
                        ServiceLogger serviceLogger = appMeasurementService.logger;
                        AppMeasurementService.requireInitialized(serviceLogger);
                        serviceLogger.warningLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                    } else {
                        // Minimum Play Store version accepted for the Install Referrer check
                        packageInfo = packageManager.getPackageInfo(128, "com.android.vending");
                        int i = packageInfo.versionCode;
                        if (i >= 80837300) {
                            z = true;
                        }
                    }
                } catch (Exception e) {
                    ServiceLogger serviceLogger2 = appMeasurementService.logger;
                    AppMeasurementService.requireInitialized(serviceLogger2);
                    serviceLogger2.warningLog.logWith(e, "Failed to retrieve Play Store version for Install Referrer");
                }
                return z;
            default:
                AppMeasurementService appMeasurementService2 = this.host;
                // Other modes return true only when the host has no app id and the logger accepts
                // level 3.
                if (TextUtils.isEmpty(appMeasurementService2.appId)) {
                    ServiceLogger serviceLogger3 = appMeasurementService2.logger;
                    AppMeasurementService.requireInitialized(serviceLogger3);
                    if (serviceLogger3.isLoggable(3)) {
                        return true;
                    }
                }
                return false;
        }
    }

    public boolean hasStoredReferrer() {
        AppMeasurementService appMeasurementService = this.host;
        AppMeasurementService.requireReady(appMeasurementService.referrerStore);
        // A timestamp of zero or below counts as no stored referrer.
        return appMeasurementService.referrerStore.timestamp.get() > 0;
    }

    /**
     * An absent referrer never reads as expired.
     */
    public boolean isReferrerExpired() {
        if (!hasStoredReferrer()) {
            return false;
        }
        AppMeasurementService appMeasurementService = this.host;
        appMeasurementService.clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        ReferrerStore referrerStore = appMeasurementService.referrerStore;
        AppMeasurementService.requireReady(referrerStore);
        long storedAt = referrerStore.timestamp.get();
        ConfigFlag configFlag = ConfigFlags.REFERRER_TIMEOUT;
        // The comparison is strict. Stored at 1000 ms with now at 5000 ms and a timeout of 3000
        // gives 4000 > 3000, so it is expired, while exactly 3000 elapsed is not.
        return currentTimeMillis - storedAt > appMeasurementService.config.getLong(null, configFlag);
    }

    public ReferrerTracker() {
        this.mode = 1;
    }

    public ReferrerTracker(ComponentHost componentHost) {
        this.mode = 0;
        this.host = componentHost.appMeasurementService;
    }
}
