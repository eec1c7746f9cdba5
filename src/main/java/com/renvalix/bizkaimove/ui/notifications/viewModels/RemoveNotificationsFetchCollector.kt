/*
 * Calls the view model's fetch for each true value it collects and ignores false values.
 */
package com.renvalix.bizkaimove.ui.notifications.viewModels

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveNotificationsFetchCollector(private val viewModel: NotificationsViewModel) : FlowCollector<Boolean> {
         override suspend fun emit(value: Boolean) {
            if(value) {
               viewModel.fetch()
            }
         }
      }
