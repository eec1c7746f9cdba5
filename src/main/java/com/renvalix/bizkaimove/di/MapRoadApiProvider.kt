/*
 * Koin factory that creates the MapRoadApi implementation from the Retrofit registered as
 * "RetrofitMapRoad".
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.MapRoadApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object MapRoadApiProvider : Function2<Scope, ParametersHolder, MapRoadApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MapRoadApi { //retrofit
        return scope.get<Retrofit>(qualifier = named("RetrofitMapRoad")).create(MapRoadApi::class.java)
    }
}
