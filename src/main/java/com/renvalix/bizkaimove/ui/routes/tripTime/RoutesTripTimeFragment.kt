/*
 * Inflates RoutesTripTimeFragmentBinding when the fragment's view is created and hands back its
 * root as that view; nothing else is set up.
 */
package com.renvalix.bizkaimove.ui.routes.tripTime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvalix.bizkaimove.databinding.RoutesTripTimeFragmentBinding

class RoutesTripTimeFragment : Fragment() {

    /**
     * Null before onCreateView runs; it is assigned there and read through a safe call.
     */
    private var binding: RoutesTripTimeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RoutesTripTimeFragmentBinding.inflate(inflater)
        return binding?.root
    }
}
