package com.renvalix.bizkaimove.ui.map.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no caseId. Each interface method always forwards to its own onCreateView handler,
 * passing its arguments through unchanged.
 */
public final class IncidenceDialogPermissionCallbacks implements M5.a_2, M5.b_2 {
    public final IncidenceDialog dialog;

    public IncidenceDialogPermissionCallbacks(IncidenceDialog incidenceDialog) {
        this.dialog = incidenceDialog;
    }

    @Override // M5.b_2
    public void a(boolean z, ArrayList arrayList, ArrayList arrayList2) {
        IncidenceDialog.onCreateView$lambda$11$lambda$9(this.dialog, z, arrayList, arrayList2);
    }

    @Override // M5.a_2
    public void b(P5.b_2 scope, List list) {
        IncidenceDialog.onCreateView$lambda$11$lambda$10(this.dialog, scope, list);
    }
}
