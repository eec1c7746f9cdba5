/*
 * Shows either the emergency screen or the terms and conditions screen in one container, picked by
 * boolean intent extras under the TERMS and EMERGENCY keys. onCreate sets the binding before
 * reading the extras, as both transactions need the container id from it. If both extras are true,
 * terms is committed and then replaced by emergency; with neither, the container stays empty.
 */
package com.renvalix.bizkaimove.ui.side

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.ActivitySideBinding
import com.renvalix.bizkaimove.ui.side.emergency.EmergencyFragment
import com.renvalix.bizkaimove.ui.side.terms.TermsAndConditionsFragment

class SideActivity : BaseActivity() {

    private lateinit var binding: ActivitySideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
        getExtras()
    }

    private fun getExtras() {
        intent.extras?.let{
            if(it.getBoolean(TERMS)){
                setTermsAndConditions()
            }
        }
        intent.extras?.let {
            if (it.getBoolean(EMERGENCY)){
                setEmergency()
            }
        }
    }


    private fun setEmergency() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val emergencyFragment = EmergencyFragment()
        fragmentTransaction.replace(binding.fragmentSide.id, emergencyFragment)
        fragmentTransaction.commit()
    }

    private fun setListeners() {
        // Goes through the back dispatcher so any registered back callbacks run first.
        binding.appBarBack.imageViewAppBar.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Writes the title into this layout's back app bar text field.
     */
    override fun setToolbar(title: String) {
        binding.appBarBack.textViewToolbarBack.text = title
    }

    companion object {
        const val TERMS = "TERMS"
        const val EMERGENCY = "EMERGENCY"
    }

    private fun setTermsAndConditions() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val termsAndConditionsFragment = TermsAndConditionsFragment()
        fragmentTransaction.replace(binding.fragmentSide.id, termsAndConditionsFragment)
        fragmentTransaction.commit()
    }
}
