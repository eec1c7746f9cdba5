/*
 * Base listener that drops the first onItemSelected call and passes every later one to
 * onUserItemSelected. As a result, the selection a spinner reports when it first sets its item
 * does not count as a user choice.
 */
package com.renvalix.bizkaimove.ui.listeners

import android.view.View
import android.widget.AdapterView

abstract class SpinnerItemUserSelectionListener: AdapterView.OnItemSelectedListener {

    private var check = 0

    abstract fun onUserItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Skips the first selection event
        check++
        if(check>1){
            onUserItemSelected(parent,view,position,id)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing
    }

}
