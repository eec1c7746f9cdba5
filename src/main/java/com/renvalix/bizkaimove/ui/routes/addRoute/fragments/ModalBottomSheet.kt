/*
 * A bottom sheet whose entire content is the inflated help layout. It holds no state and no
 * listeners, so showing it only means creating an instance and calling show with a fragment
 * manager.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvalix.bizkaimove.databinding.ModalHelpBinding

/**
 * Bottom sheet with the help text about sensor routes.
 */
class ModalBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ModalHelpBinding.inflate(inflater, container, false).root
}
