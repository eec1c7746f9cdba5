/*
 * Sets up two things when the view is built. The image opens the dialer with the emergency number,
 * and a PermissionX request for fine and coarse location starts. EmergencyCallback objects route
 * PermissionX's rationale and result callbacks to the companion's static functions. A granted
 * result reads the last known location into the text view.
 */
package com.renvalix.bizkaimove.ui.side.emergency

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.EmergencyFragmentBinding
import com.renvalix.bizkaimove.ui.side.SideActivity

/**
 * Emergency screen: asks for the location permissions (with a rationale, and once more after a
 * denial), shows the device's last known location and dials 112 on the image.
 */
class EmergencyFragment : Fragment() {

    private lateinit var binding: EmergencyFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmergencyFragmentBinding.inflate(inflater, container, false)
        (requireActivity() as SideActivity).setToolbar(getString(R.string.title_emergency))
        binding.imageViewEmergency.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still confirms the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:112")))
        }
        // Asked every time the view is created, so returning to the screen runs the request again.
        requestLocation(EmergencyCallback(this, 0))
        return binding.root
    }

    /**
     * One callback instance serves as both the rationale listener and the result listener.
     */
    private fun requestLocation(callback: EmergencyCallback) {
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .onExplainRequestReason(callback)
            .request(callback)
    }

    @SuppressLint("MissingPermission")
    private fun showLocation() {
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation.addOnSuccessListener { location ->
            location?.let {
                binding.textViewEmergencyLocation.text = getString(R.string.emergency_location, it.latitude, it.longitude)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onPermissionResult(fragment: EmergencyFragment, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            // A denial of either permission requests again with callback kind 1.
            // onPermissionResultRetry, unlike this function, never requests again.
            if (allGranted) fragment.showLocation() else fragment.requestLocation(EmergencyCallback(fragment, 1))
        }

        @JvmStatic
        fun onPermissionResultRetry(fragment: EmergencyFragment, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) fragment.showLocation()
        }

        @JvmStatic
        fun showRationaleWithCallback(fragment: EmergencyFragment, scope: ExplainScope, permissions: List<String>) {
            scope.showRequestReasonDialog(
                permissions,
                fragment.getString(R.string.emergency_permission_reason),
                fragment.getString(R.string.ok),
                fragment.getString(android.R.string.cancel)
            )
        }

        @JvmStatic
        fun showRationale(fragment: EmergencyFragment, scope: ExplainScope, permissions: List<String>) {
            scope.showRequestReasonDialog(permissions, fragment.getString(R.string.emergency_permission_reason), fragment.getString(R.string.ok))
        }
    }
}
