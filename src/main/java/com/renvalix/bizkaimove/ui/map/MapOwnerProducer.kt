/*
 * Function object that returns the fragment it was built with each time it is invoked.
 */
package com.renvalix.bizkaimove.ui.map

import androidx.fragment.app.Fragment

class MapOwnerProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
