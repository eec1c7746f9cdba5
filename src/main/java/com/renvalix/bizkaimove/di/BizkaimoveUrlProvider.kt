/*
 * Koin factory that supplies a URL string read from configuration under the BIZKAIMOVE_URL option.
 */
package com.renvalix.bizkaimove.di

import com.renvalix.bizkaimove.util.UrlsConfigUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BizkaimoveUrlProvider : Function2<Scope, ParametersHolder, String> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): String {
        // Requires androidApplication() to be set up in Koin, otherwise this lookup throws.
        return UrlsConfigUtil.getProperty(scope.androidApplication().applicationContext, UrlsConfigUtil.Companion.PropertyOptions.BIZKAIMOVE_URL)
    }
}
