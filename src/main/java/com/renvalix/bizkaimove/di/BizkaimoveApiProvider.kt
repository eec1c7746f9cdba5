/*
 * Builds the BizkaimoveApi for Koin from the Retrofit registered as "RetrofitBizkaimove", choosing
 * the EU or ES interface by the app locale read when invoke runs.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.api.BizkaimoveApiES
import com.renvalix.bizkaimove.network.api.BizkaimoveApiEU
import androidx.appcompat.app.AppCompatDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BizkaimoveApiProvider : Function2<Scope, ParametersHolder, BizkaimoveApi> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BizkaimoveApi { //retrofit
        // Basque locale gets the EU api, every other locale the ES api
        return when {
            // Only the first locale counts: "eu-ES" then "es" gives "eu", so EU is chosen; an
            // empty locale list gives null, which fails the check and falls to ES.
            AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu" -> scope.get<Retrofit>(qualifier = named("RetrofitBizkaimove")).create(BizkaimoveApiEU::class.java)
            else -> scope.get<Retrofit>(qualifier = named("RetrofitBizkaimove")).create(BizkaimoveApiES::class.java)
        }
    }
}
