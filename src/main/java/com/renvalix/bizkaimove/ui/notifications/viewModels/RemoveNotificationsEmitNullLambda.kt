/*
 * Flow builder body that emits exactly one null value and then returns.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveNotificationsEmitNullLambda : suspend (FlowCollector<Any?>) -> Unit {
   suspend operator override fun invoke(collector: FlowCollector<Any?>) {
      collector.emit(null)
   }
}
