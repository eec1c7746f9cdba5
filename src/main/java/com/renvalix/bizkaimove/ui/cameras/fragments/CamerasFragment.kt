/*
 * Shows the user's favorite cameras and a searchable list of roads with cameras, and opens a
 * camera's video or a road's camera page on tap. Data comes from the view model's LiveData, which
 * the observers turn into fresh adapters. The viewAll flag is shared by the favorites observer and
 * the toggle handler, so new data and taps both keep the chosen layout. A keyboard detector is
 * created and stored in a shared map keyed by this fragment's listener in setListeners, then
 * detached in onDestroyView.
 */
package com.renvalix.bizkaimove.ui.cameras.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.CamerasFragmentBinding
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraAdapter
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraFavoriteAdapter
import com.renvalix.bizkaimove.ui.cameras.adapters.RoadsAdapter
import com.renvalix.bizkaimove.ui.cameras.viewModels.CamerasViewModel
import com.renvalix.bizkaimove.util.setVisible
import keyboard.KeyboardVisibilityDetector
import keyboard.KeyboardVisibilityListener
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

class CamerasFragment : Fragment() {
    
    /**
     * The view model is supplied by Koin and scoped to this fragment.
     */
    private val camerasViewModel: CamerasViewModel by viewModel()
    /**
     * True while favorites sit in a horizontal strip with the road list visible, false while they
     * fill a vertical list; flipped only by onViewAllClicked.
     */
    private var viewAll: Boolean = true
    // One listener per fragment, the key of its detector in the shared map
    private val keyboardListener = KeyboardVisibilityListener { keyboardVisible: Boolean ->
        onKeyboardVisibilityChanged(keyboardVisible)
    }
    
    /**
     * Set in onCreateView before any other method reads it.
     */
    private lateinit var binding: CamerasFragmentBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CamerasFragmentBinding.inflate(inflater)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        setObservers()
        setListeners()
        setSearch()
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The detector goes with the view, so the shared map keeps neither this fragment nor the
        // activity's layout.
        KeyboardVisibilityDetector.detectors.remove(keyboardListener)?.let { detector ->
            detector.listener = null
            detector.rootView.viewTreeObserver.removeOnGlobalLayoutListener(detector)
        }
    }

    override fun onResume() {
        super.onResume()
        // Favorites are fetched again on every resume, not only when the view is first created.
        camerasViewModel.reloadFavorites()
    }
    
    private fun setListeners() {
        binding.textViewCameraFragmentViewAll.setOnClickListener(::onViewAllClicked)
        
        val activity = requireActivity()
        val detectors = KeyboardVisibilityDetector.detectors
        // Drop a detector already registered for this listener before adding a new one
        if (detectors.containsKey(keyboardListener)) {
            val oldDetector = detectors[keyboardListener]!!
            oldDetector.listener = null
            oldDetector.rootView.viewTreeObserver.removeOnGlobalLayoutListener(oldDetector)
            detectors.remove(keyboardListener)
        }
        val detector = KeyboardVisibilityDetector()
        detector.lastVisibility = null
        detector.density = 1.0f
        detector.listener = keyboardListener
        // The first child of the activity's content frame is the activity's own layout, so the
        // detector watches the whole window rather than this fragment's views.
        detector.rootView = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        // From here the detector gets a callback on every layout pass of that view tree.
        detector.rootView.viewTreeObserver.addOnGlobalLayoutListener(detector)
        detector.density = activity.resources.displayMetrics.density
        // Stored so that onDestroyView, or a later call to this method, can find it and detach it.
        detectors[keyboardListener] = detector
    }
    
    private fun setObservers() {
        camerasViewModel.favoriteCameras.observe(viewLifecycleOwner) {
            // viewAll is read when the data arrives, so an update after a toggle keeps the current
            // layout; each update builds a new adapter.
            if (viewAll) setViewLess(it) else setViewMore(it)
        }
        
        camerasViewModel.roadsWithCameras.observe(viewLifecycleOwner) {
            binding.roadWithCamerasRecycledView.adapter = RoadsAdapter(it, object : RoadsAdapter.OnClickedItemListener{
                override fun onItemSelected(item: RoadWithCameras) {
                    // The chosen road is passed under the key "ROAD" to the web camera
                    // destination.
                    requireActivity().findNavController(R.id.fragment).navigate(R.id.webCameraFragment, bundleOf("ROAD" to item), null)
                }
            })
        }
    
        camerasViewModel.roadsStatus.observe(viewLifecycleOwner) {
            // Any status other than LOADING, failures included, hides the progress bar; nothing
            // here shows it again.
            if (it != Status.LOADING) binding.progressBar.setVisible(false)
        }
    }
    
    private fun setViewLess(data: List<Camera>) {
        binding.recyclerViewCameraFragment.apply {
            layoutManager = LinearLayoutManager(this@CamerasFragment.context, LinearLayoutManager.HORIZONTAL,false)
            // Every emission or toggle replaces the adapter, handing it the current favorites
            // list.
            adapter = CameraFavoriteAdapter(data, object : CameraFavoriteAdapter.OnClickedItemListener{
                override fun onItemSelected(item: Camera) {
                   requireActivity().findNavController(R.id.fragment).navigate(R.id.videoPlayerIngFragment, bundleOf("CAMERA" to item), null)
                }
    
                override fun onFavoriteSelected(item: Camera, position: Int) {
                    // The item and the position reported by the adapter go to the view model.
                    camerasViewModel.removeCameraToFavorite(item, position)
                }
            })
        }
    
        // The road list stays visible beside the compact strip.
        binding.roadView.setVisible(true)
    }
    
    private fun setViewMore(data: List<Camera>) {
        binding.recyclerViewCameraFragment.apply {
            layoutManager = LinearLayoutManager(this@CamerasFragment.context, LinearLayoutManager.VERTICAL,false)
            adapter = CameraAdapter(data, object : CameraAdapter.OnClickedItemListener{
                override fun onItemSelected(item: Camera) {
                    requireActivity().findNavController(R.id.fragment).navigate(R.id.videoPlayerIngFragment, bundleOf("CAMERA" to item), null)
                }
    
                override fun onFavoriteSelected(item: Camera, position: Int) {
                    // The view model drops the camera from the list the adapter holds, then the
                    // row is removed from the adapter, using the position the adapter reported.
                    camerasViewModel.removeCameraToFavorite(item, position)
                    binding.recyclerViewCameraFragment.adapter?.notifyItemRemoved(position)
                }
            })
        }
        // Roads are hidden while the vertical favorites list is shown.
        binding.roadView.setVisible(false)
    }

    private fun setSearch() {
        binding.includeSearchViewCarreteras.inputTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // A null result leaves the road list as it is; otherwise the adapter's items are
                // replaced and the whole list redraws.
                camerasViewModel.search(s.toString())?.let {
                    (binding.roadWithCamerasRecycledView.adapter as RoadsAdapter).items = it
                    (binding.roadWithCamerasRecycledView.adapter as RoadsAdapter).notifyDataSetChanged()
                }
            }
        })
    }

    private fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
		// While the keyboard is up, the toggle, the camera title and the favorites list are
		// hidden; all three return when it closes.
		binding.textViewCameraFragmentViewAll.setVisible(!keyboardVisible)
		binding.textViewCameraView.setVisible(!keyboardVisible)
		binding.recyclerViewCameraFragment.setVisible(!keyboardVisible)
	}

private fun onViewAllClicked(view: View) {
		// Trace: with viewAll true, a tap sets the view_more label, switches favorites to the
		// vertical list, hides roads and sets viewAll to false; the next tap reverses each step.
		if (viewAll) {
			(view as TextView).text = getString(R.string.camera_fragment_view_more)
            // With no favorites loaded yet, the layout stays as it is but the flag still flips, so
            // the next emission uses the new mode.
            camerasViewModel.favoriteCameras.value?.let { setViewMore(it) }
		}
		else {
			(view as TextView).text = getString(R.string.camera_fragment_view_all)
            camerasViewModel.favoriteCameras.value?.let { setViewLess(it) }
		}
		viewAll = !viewAll
	}
}
