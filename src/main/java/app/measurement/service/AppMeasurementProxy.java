/*
 * Declares the calls a caller uses to read and change measurement state: instance and app ids,
 * user properties and conditional user properties, event logging with generated event ids, ad unit
 * exposure, and current screen details.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
    String getAppInstanceId();
    Map getUserProperties(String origin, String name, boolean flag);
    void setUserProperty(String origin, String name, Bundle value);
    long generateEventId();
    void logEvent(String origin, String name, Bundle params);
    void endAdUnitExposure(String adUnitId);
    void setConditionalUserProperty(Bundle conditionalUserProperty);
    void clearConditionalUserProperty(String name);
    String getGmpAppId();
    String getCurrentScreenClass();
    String getCurrentScreenName();
    List getConditionalUserProperties(String origin, String name);
    int getMaxUserProperties(String appId);
}
