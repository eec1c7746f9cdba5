/*
 * Checks that SpinnerItemUserSelectionListener passes user picks to onUserItemSelected even when
 * the reported item view is null.
 */
package com.renvalix.bizkaimove.ui.listeners

import android.view.View
import android.widget.AdapterView
import org.junit.Assert.assertEquals
import org.junit.Test

class SpinnerItemUserSelectionListenerTest {

    @Test
    fun aSelectionReportedWithoutAnItemViewReachesTheUserPick() {
        // Positions handed to onUserItemSelected, in call order.
        val picked = mutableListOf<Int>()
        val listener: AdapterView.OnItemSelectedListener = object : SpinnerItemUserSelectionListener() {
            override fun onUserItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { picked += position }
        }
        // The first report is the spinner's own first layout; the next one, restored without an item view, is a pick.
        listener.onItemSelected(null, null, 0, 0)
        listener.onItemSelected(null, null, 1, 1)
        // Only position 1 arrives; the first report never reaches the subclass.
        assertEquals(listOf(1), picked)
    }
}
