/*
 * Serves both PermissionX callbacks for one IncidenceDialog, each forwarding to its own
 * onCreateView handler. onExplainReason passes the explain scope and the denied permissions.
 * onResult passes whether all were granted plus the granted and denied lists. With no caseId, each
 * method always reaches the same handler.
 */
package com.renvalix.bizkaimove.ui.map.dialog;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class IncidenceDialogPermissionCallbacks implements ExplainReasonCallback, RequestCallback {
    public final IncidenceDialog dialog;

    public IncidenceDialogPermissionCallbacks(IncidenceDialog incidenceDialog) {
        this.dialog = incidenceDialog;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        IncidenceDialog.onCreateView$lambda$11$lambda$9(this.dialog, allGranted, grantedList, deniedList);
    }

    @Override // com.permissionx.guolindev.callback.ExplainReasonCallback
    public void onExplainReason(ExplainScope scope, List deniedList) {
        IncidenceDialog.onCreateView$lambda$11$lambda$10(this.dialog, scope, deniedList);
    }
}
