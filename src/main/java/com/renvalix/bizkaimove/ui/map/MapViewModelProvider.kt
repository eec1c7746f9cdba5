/*
 * Function object that, when called, looks up or creates a MapViewModel through Koin's
 * resolveViewModel. The view model is keyed to the view-model store of the producer's owner and
 * scoped to the fragment's Koin scope.
 */
package com.renvalix.bizkaimove.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.renvalix.bizkaimove.ui.map.viewModels.MapViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class MapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MapViewModel {
    override fun invoke(): MapViewModel {
        // Calling ownerProducer here defers the choice of store until the view model is needed.
        val viewModelStore = ownerProducer().viewModelStore
        // Extras come from extrasProducer if one is given, otherwise from the fragment's defaults.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            MapViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
