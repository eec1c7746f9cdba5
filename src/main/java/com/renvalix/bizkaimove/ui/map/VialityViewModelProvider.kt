/*
 * Provider that resolves a VialityViewModel through Koin whenever it is invoked. The owner
 * producer supplies the view-model store, and the fragment supplies the Koin scope and, when there
 * is no extras producer, the creation extras.
 */
package com.renvalix.bizkaimove.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels.VialityViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Opting in allows the use of the Koin functions below that are marked KoinInternalApi.
 */
@OptIn(KoinInternalApi::class)
class VialityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> VialityViewModel {
    override fun invoke(): VialityViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The qualifier and parameter producer are handed to Koin as given, and either may be
        // null.
        return resolveViewModel(
            VialityViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
