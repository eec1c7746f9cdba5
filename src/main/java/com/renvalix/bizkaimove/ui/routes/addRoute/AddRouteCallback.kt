/*
 * Lets the host activity ask the current step to advance.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute

interface AddRouteCallback {
    fun nextStep()
}
