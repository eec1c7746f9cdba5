/*
 * Serves as both the explain-reason callback and the result callback of a PermissionX permission
 * request, forwarding each to an EmergencyFragment handler chosen by type. The two methods split
 * the values differently, so one instance pairs a rationale handler with a result handler.
 */
package com.renvalix.bizkaimove.ui.side.emergency;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class EmergencyCallback implements ExplainReasonCallback, RequestCallback {
    // Selects which fragment handler this callback forwards to
    public final int type;
    public final EmergencyFragment fragment;

    public EmergencyCallback(EmergencyFragment emergencyFragment, int type) {
        this.type = type;
        this.fragment = emergencyFragment;
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Type 0 pairs onPermissionResult with showRationaleWithCallback, and 1 pairs
        // onPermissionResultRetry with showRationale. Any other value pairs onPermissionResult
        // with showRationale.
        switch (this.type) {
            case 1:
                EmergencyFragment.onPermissionResultRetry(this.fragment, allGranted, grantedList, deniedList);
                return;
            default:
                EmergencyFragment.onPermissionResult(this.fragment, allGranted, grantedList, deniedList);
                return;
        }
    }

    @Override
    public void onExplainReason(ExplainScope permissionCallback, List permissions) {
        switch (this.type) {
            case 0:
                EmergencyFragment.showRationaleWithCallback(this.fragment, permissionCallback, permissions);
                return;
            default:
                EmergencyFragment.showRationale(this.fragment, permissionCallback, permissions);
                return;
        }
    }
}
