/*
 * Shows the user's routes in a swipe-to-refresh list backed by RoutesViewModel, whose LiveData is
 * observed with the view's lifecycle. onCreateView inflates the binding first, then wires the
 * host's add action, the swipe gesture and the observers, all of which use the binding. Each
 * routes emission builds a fresh RouteAdapter whose callbacks open the edit dialog or start
 * RouteActivity or RoutePathsActivity with the route. Saving an edit, a successful add and a swipe
 * all call fetchRoutes. A delete instead updates the current adapter in place.
 */
package com.renvalix.bizkaimove.ui.routes

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.RoutesFragmentBinding
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.domain.entities.django.RouteIncidence
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.routes.adapters.RouteAdapter
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.routes.editRoute.EditRouteDialog
import com.renvalix.bizkaimove.ui.routes.editRoute.EditRouteDialogCallback
import com.renvalix.bizkaimove.ui.routes.route.RouteActivity
import com.renvalix.bizkaimove.ui.routes.routePaths.RoutePathsActivity
import com.renvalix.bizkaimove.ui.routes.viewModels.RoutesViewModel
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoutesFragment : Fragment() {

	private lateinit var binding: RoutesFragmentBinding
	private val routesViewModel: RoutesViewModel by viewModel()
	/**
	 * Registered as a field initializer so the launcher exists before the fragment is created,
	 * which registration requires.
	 */
	private val addRouteForResult = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult(),
		::onAddRouteResult
	)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		binding = RoutesFragmentBinding.inflate(inflater)

		setUi()
		setSwipe()
		setObservers()
		return binding.root
	}

	override fun onResume() {
		Log.d(TAG, "onResume")
		super.onResume()
	}

	private fun setObservers() {

		// Every emission stops the refresh spinner, sets the empty view from the list and swaps in
		// a new adapter.
		routesViewModel.routes.observe(viewLifecycleOwner) {
			binding.refreshLayoutRoutes.isRefreshing = false
			binding.includeNoRoutes.root.setVisible(visible = it.isEmpty())

			// No adapter is set while the fragment is detached from a context
			binding.routesServiceLevelRecyclerView.adapter =
				this@RoutesFragment.context.let { context ->
					context?.let { it1 ->
						RouteAdapter(it1, it, object : RouteAdapter.OnClickedItemListener {
							override fun onItemEditSelected(item: Route, position: Int) {

								EditRouteDialog(item, object : EditRouteDialogCallback {
									override fun onDelete(route: Route) {
										// position is the row's adapter position at the moment
										// edit was chosen, so the routeDeleted observer can
										// animate that row's removal.
										routesViewModel.deleteRoute(route, position)
									}

									override fun onSave(route: Route) {
										routesViewModel.editRoute(route)
									}
								}).show(childFragmentManager, "EditRouteDialog")
							}

							override fun onItemSelected(item: Route) {
								val intent =
									Intent(requireContext(), RouteActivity::class.java)
								// putExtra takes the route whole, which needs Route to be
								// Parcelable or Serializable.
								intent.putExtra("ROUTE", item)
								startActivity(intent)
							}

							override fun onItemIncidenceSelected(incidence: RouteIncidence) {
								Log.d("Route incidence Click", "$incidence")

							}

							override fun onMapSelected(item: Route) {
								val intent =
									Intent(requireContext(), RoutePathsActivity::class.java)
								intent.putExtra("ROUTE", item)
								startActivity(intent)
							}

						})
					}
				}
		}

		routesViewModel.routeEdited.observe(viewLifecycleOwner) {
			// An edit triggers a full refetch, so the list is rebuilt through the routes observer
			// rather than patched.
			routesViewModel.fetchRoutes()
		}

		routesViewModel.routesStatus.observe(viewLifecycleOwner) {
			when (it) {
				// LOADING leaves the progress bar as it is.
				Status.LOADING -> {}
				else -> {
					binding.progressBar.setVisible(false)
					// If no list has ever arrived, for example because the first fetch failed, no
					// adapter exists, so the empty view is shown instead.
					if (binding.routesServiceLevelRecyclerView.adapter == null) {
						binding.includeNoRoutes.root.setVisible(true)
					}
				}

			}
		}

		routesViewModel.routeDeleted.observe(viewLifecycleOwner) {
			// The pair's first value is used as the adapter position of the removed route, its second
			// the remaining list size, so the rows from that position to the end are rebound.
			binding.routesServiceLevelRecyclerView.adapter?.notifyItemRemoved(it.first)
			// For example, removing position 2 with 5 routes left rebinds 5 − 2 = 3 rows,
			// positions 2 to 4.
			binding.routesServiceLevelRecyclerView.adapter?.notifyItemRangeChanged(
				it.first,
				it.second - it.first
			)
			// The adapter's count, not the pair's: a new view (a rotation) is handed the last pair again.
			binding.includeNoRoutes.root.setVisible(binding.routesServiceLevelRecyclerView.adapter?.itemCount == 0)
		}

	}

	private fun setSwipe() {

		binding.refreshLayoutRoutes.apply {
			setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.slate_blue))
			// The spinner started by the gesture is cleared in the routes observer once data comes
			// back.
			setOnRefreshListener { routesViewModel.fetchRoutes() }
		}
	}

	private fun setUi() {
		activity?.let {
			(it as MainActivity).apply {

				setNotificationsVisibility(true)
				// The listener is set only when setAddVisibility returns an item. Launching
				// through addRouteForResult sends the result to onAddRouteResult.
				setAddVisibility(true)?.run {
					setOnMenuItemClickListener {
						addRouteForResult.launch(
							Intent(
								this@apply,
								AddRouteActivity::class.java
							)
						)
						return@setOnMenuItemClickListener true
					}
				}
			}
		}
	}

	private fun onAddRouteResult(result: ActivityResult) =
		if (result.resultCode == RESULT_OK) {
			routesViewModel.fetchRoutes()
		} else {
		}

	companion object {
		val TAG = "RoutesFragment"
	}

}
