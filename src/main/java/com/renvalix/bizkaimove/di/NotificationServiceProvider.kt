/*
 * Koin factory that builds a NotificationService around the DjangoApi under the "DjangoApi"
 * qualifier, the same qualifier TokenServiceProvider and CamerasServiceProvider request.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.services.NotificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NotificationServiceProvider : Function2<Scope, ParametersHolder, NotificationService> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): NotificationService {
        return NotificationService(scope.get<DjangoApi>(qualifier = named("DjangoApi")))
    }
}
