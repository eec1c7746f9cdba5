/*
 * Inflates an empty layout and finishes whichever activity hosts it from onResume. As a result,
 * the activity closes every time this fragment reaches the resumed state, including when it is
 * returned to.
 */
package com.renvalix.bizkaimove.ui.map.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvalix.bizkaimove.databinding.BlankFragmentBinding

class InfoNavigatorFragment : Fragment() {

    private lateinit var binding: BlankFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the root view gets no layout params from a
        // parent.
        binding = BlankFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Finishes the host activity whenever this blank fragment resumes.
        requireActivity().finish()
    }

}
