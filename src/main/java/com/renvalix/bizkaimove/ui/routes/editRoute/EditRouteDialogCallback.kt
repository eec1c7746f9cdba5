/*
 * Receives the edit dialog's result: edited copy on save, original on delete.
 */
package com.renvalix.bizkaimove.ui.routes.editRoute

import com.renvalix.bizkaimove.domain.entities.django.Route

interface EditRouteDialogCallback {
    fun onSave(route: Route)
    fun onDelete(route: Route)
}
