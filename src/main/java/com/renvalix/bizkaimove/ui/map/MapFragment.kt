/*
 * Shows a traffic map with markers for incidences, road works, alerts, cameras, camera groups,
 * viality entries and nodes, plus service-level polygons and a boundary outline. LiveData from
 * four view models reaches observer callbacks, which update marker, polyline and polygon
 * collections held by the map-utils managers. setMap creates those managers inside the getMapAsync
 * callback. Until then every setter finds a null manager and returns without drawing. Chips show
 * each layer's count and toggle its visibility, and the rounded camera zoom decides which camera
 * and group collections are visible and which service-level polyline the map view model loads.
 */
package com.renvalix.bizkaimove.ui.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.chip.Chip
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.MapFragmentBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.domain.entities.django.CameraGroup
import com.renvalix.bizkaimove.domain.entities.django.Node
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import com.renvalix.bizkaimove.ui.cameras.viewModels.CamerasViewModel
import com.renvalix.bizkaimove.ui.map.adapter.AlertInfoWindow
import com.renvalix.bizkaimove.ui.map.dialog.CameraDialog
import com.renvalix.bizkaimove.ui.map.dialog.CameraGroupDialog
import com.renvalix.bizkaimove.ui.map.dialog.IncidenceDialog
import com.renvalix.bizkaimove.ui.map.dialog.VialityDialog
import com.renvalix.bizkaimove.ui.map.viewModels.MapViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels.VialityViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.computeCentroid
import com.permissionx.guolindev.PermissionX

import kotlin.math.roundToInt

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * The opt-in accompanies the getKoinScope lookup that setMap uses to read the initial center
 * point.
 */
@OptIn(KoinInternalApi::class)
class MapFragment: NavHostFragment() {

    /**
     * The four view models are scoped to this fragment through Koin and feed the observers
     * registered in setObservers.
     */
    private val camerasViewModel: CamerasViewModel by viewModel()
    private val vialityViewModel: VialityViewModel by viewModel()
    /**
     * Built with IncidenceParameters passed as its Koin parameters.
     */
    private val incidenceViewModel: IncidenceViewModel by viewModel(parameters = IncidenceParameters)
    private val mapViewModel: MapViewModel by viewModel()
    /**
     * The three managers stay null until the map callback in setMap runs. Every method that draws
     * checks them first, so an emission that arrives before the map is ready is skipped and only a
     * later emission draws that layer.
     */
    private var markerManager: MarkerManager? = null
    private var polylineManager: PolylineManager? = null
    private var polygonManager: PolygonManager? = null
    /**
     * Assigned in onCreateView. The lifecycle overrides check isInitialized because they can run
     * when no view was ever created.
     */
    private lateinit var binding: MapFragmentBinding

    /**
     * The collection fields below are written and read only inside setMap. Every other method
     * fetches the same collections again from the managers by their title constants.
     */
    private var nodeCollection: MarkerManager.Collection? = null
    private var vialityCollection: MarkerManager.Collection? = null
    private var cameraGroupZoom16Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom15Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom14Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom13Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom12Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom11Collection: MarkerManager.Collection? = null
    private var cameraGroupZoom10Collection: MarkerManager.Collection? = null
    private var cameraZoom16Collection: MarkerManager.Collection? = null
    private var cameraZoom15Collection: MarkerManager.Collection? = null
    private var cameraZoom14Collection: MarkerManager.Collection? = null
    private var cameraZoom13Collection: MarkerManager.Collection? = null
    private var cameraZoom12Collection: MarkerManager.Collection? = null
    private var cameraZoom11Collection: MarkerManager.Collection? = null
    private var cameraZoom10Collection: MarkerManager.Collection? = null
    private var workCollection: MarkerManager.Collection? = null
    private var nivelesServicioCollection: PolygonManager.Collection? = null
    private var incidenceCollection: MarkerManager.Collection? = null
    private var alertCollection: MarkerManager.Collection? = null
    private var alertSelectedLineCollection: PolylineManager.Collection? = null
    /**
     * Info window adapter attached to the alert collection, so alert markers open this custom
     * window.
     */
    private var alertIw: AlertInfoWindow? = null

    /**
     * Rounded zoom the camera layers and service levels were last updated for. It starts at 10 to
     * match the initial camera zoom in setMap. For example, moving from 12.4 (rounds to 12) to
     * 12.6 (rounds to 13) triggers one update, and further moves inside 12.5–13.49 trigger none.
     */
    private var previousZoom = 10

    /**
     * Crea la vista, prepara el mapa, los observadores y los chips, y arranca la actualización periódica de los datos.
     * @param savedInstanceState Estado guardado, del que se recupera el Bundle del mapa.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {

        // Inflated without a parent container. The root is returned at the end for the fragment to
        // attach.
        binding = MapFragmentBinding.inflate(inflater)

        setUi()
        // The map bundle written by onSaveInstanceState under MAP_VIEW_BUNDLE_KEY is handed back
        // to MapView.onCreate so the map restores its own state.
        setMap(savedInstanceState?.getBundle(MAP_VIEW_BUNDLE_KEY))
        // Observers are registered right after the asynchronous map request. Until the map
        // callback creates the managers, their setters return without drawing.
        setObservers()
        // Sets every chip's text with a count of 0 so labels are filled before the first data
        // arrives.
        startChips()
        camerasViewModel.initRepeat()
        vialityViewModel.initRepeat()
        incidenceViewModel.initRepeat()
        mapViewModel.initRepeat()


        return binding.root
    }

    // Activa la ubicación del usuario en el mapa y recoloca el botón de ubicación
    private fun configureMapMyLocation(map: GoogleMap, mapView: MapView ) {
        // Only reached when coarse location permission is granted, from either the direct check or
        // the PermissionX result in setMap. Enabling my-location needs that permission.
        with(map) {
            isMyLocationEnabled = true
            uiSettings.isMyLocationButtonEnabled = true
        }

        // accediendo a las vistas del mapa
        val toolbarContainer = mapView.findViewWithTag<LinearLayout>("GoogleMapToolbar")
        // Both views are looked up by tag inside the MapView's own view hierarchy. They are not
        // part of this fragment's layout.
        val locationButton = mapView.findViewWithTag<ImageView>("GoogleMapMyLocationButton")

        // cambiando layout boton de location
        val rlp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Places the location button to the start side of the map toolbar and pins it to the
            // bottom of their common RelativeLayout.
            addRule(RelativeLayout.START_OF, toolbarContainer.id)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)

        }

        // Copies the toolbar's right and bottom margins so the button sits on the same baseline as
        // the toolbar. Each falls back to 0 when the toolbar's params carry no margins.
        rlp.setMargins(
            rlp.leftMargin,
            rlp.topMargin,
            (toolbarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (toolbarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        // Replaces the button's original layout params entirely, including the default alignment
        // rules.
        locationButton.layoutParams = rlp
    }

    //Crea los polilines del lìmite de Bizkaia
    private fun drawLimits(){
        // Needs polylineManager, so it does nothing before the map callback. setMap calls it once,
        // right after the managers are created.
        if (polylineManager != null) {
            getActivity()?.let { activity ->
                binding.mapView.getMapAsync { _ ->
                    val jsonObject = mapViewModel.limites.value
                    jsonObject?.let { json ->
                        val collection = polylineManager!!.newCollection(BIZKAIA_LIMITS_TITLE)
                        // Each entry in "features" must carry geometry.coordinates as an array of
                        // [longitude, latitude] pairs, and each feature becomes one polyline.
                        val coordinate = json.getJSONArray("features")
                        (0 until coordinate.length()).forEach { index ->
                            // obteniendo las cordenadas
                            val coordenadasArray = coordinate.getJSONObject(index).getJSONObject("geometry").getJSONArray("coordinates")
                            // de cada coordenada creando un LatLng
                            val latLngList = (0 until coordenadasArray.length()).map {
                                // Swaps the pair order: index 1 is the latitude and index 0 the
                                // longitude. For example, [-3.0, 43.2] becomes LatLng(43.2, -3.0).
                                LatLng(coordenadasArray.getJSONArray(it).getDouble(1), coordenadasArray.getJSONArray(it).getDouble(0))
                            }
                            // A thin, non-clickable, geodesic line in the limit-area colour, so
                            // taps on it pass through to the map.
                            val line = PolylineOptions().apply {
                                color(ContextCompat.getColor(activity, R.color.coloursLimitArea))
                                width(3F)
                                clickable(false)
                                geodesic(true)
                                addAll(latLngList)
                            }
                            collection.addPolyline(line)
                        }
                        // The boundary is shown no matter which chip is checked.
                        collection.showAll()
                    }
                }
            }
        }
    }

    /**
     * Centra el mapa en el nodo pulsado con un zoom según esté activo o no, y cambia el icono del marcador
     * a encendido o apagado.
     */
    private fun nodeClicked(node: Node, mapMarker: Marker) {
        // By the time this runs, the node marker's click listener has already flipped node.active.
        // A node that became active is centered at zoom 16, and one that became inactive goes back
        // to zoom 10.
        binding.mapView.getMapAsync { map ->
            if ( node.active ) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(node.point, 16F))
                // Loads the service levels for the new zoom directly, because the zoom was set
                // here rather than by the camera-move listener.
                mapViewModel.getMapPolyline(16)
                // Keeping previousZoom equal to the new zoom means a camera-move callback at that
                // same rounded zoom repeats neither the polyline request nor the camera refresh.
                previousZoom = 16
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(node.point, 10F))
                mapViewModel.getMapPolyline(10)
                previousZoom = 10
            }
            // Shows the camera and group collections for the zoom just set, if the cameras chip is
            // checked.
            showChipAllCameras(binding.chipCameras.isChecked)
        }
        // The icon follows the already toggled flag: on for active, off for inactive. Without an
        // activity the icon is left unchanged.
        getActivity()?.let { c ->
            mapMarker.setIcon(c.bitmapFromResources(
                    if (node.active) R.drawable.ic_map_nodes_on
                    else R.drawable.ic_map_nodes_off
                )
            )
        }
    }

    /**
     * Syncs the alert markers with the list by alert id. It iterates over the new alerts plus the
     * shown alerts whose ids are gone, then adds or removes per id. For example, shown {1,2} and
     * new {2,3} give remove [1] and add [3]: 2 is untouched, 3 gets a marker, and 1 loses its
     * marker. An id that is already shown keeps its existing marker and tag.
     */
    private fun setAlertMarkers(alerts: List<Alert>) {
        markerManager?.let { markerManager ->
            getActivity()?.let { activity ->
                val collectionTrafficAlerts = markerManager.getCollection(ALERT_COLLECTION_TITLE)
                // Relies on polylineManager being set, which setMap does together with
                // markerManager.
                val selectedLineCollection = polylineManager!!.getCollection(ALERT_SELECTED_LINE_COLLECTION_TITLE)
                // Every marker in this collection has an Alert tag because only this method adds
                // markers to it.
                val titlesCurrent = collectionTrafficAlerts.markers.map { (it.tag as Alert).id }
                val titlesNew = alerts.map { it.id }
                val idsToRemove = titlesCurrent.filterNot { it in titlesNew }
                val idsToAdd = titlesNew.filterNot { it in titlesCurrent }

                (alerts + collectionTrafficAlerts.markers.map { it.tag as Alert }.filter { it.id in idsToRemove }).forEach { alert ->
                    if (alert.id in idsToAdd) {
                        // Each new alert's marker is placed at computeCentroid of its polyline
                        // points and carries the alert as its tag.
                        computeCentroid(alert.polyline.points).let { point ->
                            collectionTrafficAlerts.addMarker(MarkerOptions().apply { position(point); icon(activity.bitmapFromResources(R.drawable.ic_map_alert)) })?.tag = alert
                        }
                    } else if (alert.id in idsToRemove) {
                        // first cannot come up empty here, because the id was taken from these
                        // same markers.
                        val alertMarker = collectionTrafficAlerts.markers.first { (it.tag as Alert).id == alert.id }
                        collectionTrafficAlerts.remove(alertMarker)
                        // la línea seleccionada solo existe si la alerta estaba abierta
                        selectedLineCollection.polylines.find { (it.tag as? Alert)?.id == alert.id }?.let { selectedPolyline ->
                            selectedLineCollection.remove(selectedPolyline)
                        }
                    }
                }
                // Visibility follows the chip after every update. Unchecking also hides the
                // highlighted line.
                if (binding.chipAlerts.isChecked) collectionTrafficAlerts.showAll()
                else {
                    collectionTrafficAlerts.hideAll()
                    selectedLineCollection.hideAll()
                }
            }
        }
    }

    /**
     * Puts the count into the chip label through a formatted string resource.
     */
    private fun setAlertsChip(size: Int) {
        getActivity()?.let {
            binding.chipAlerts.text = it.getString(R.string.alerts_chip, size)
        }
    }

    /**
     * Es el callback que le da vida al mapa, se inicializan las colecciones, managers y utilidades para poder usarlas despues.
     */
    private fun setMap(mapViewBundle: Bundle?) {
        // Without an activity nothing happens, not even MapView.onCreate.
        getActivity()?.let { activity ->
            binding.mapView.onCreate(mapViewBundle)
            // Everything below runs once the map is ready. Until this callback has created the
            // managers and collections, the setters and chip toggles find nothing to act on.
            binding.mapView.getMapAsync { map ->
                markerManager = MarkerManager(map)
                polylineManager = PolylineManager(map)
                polygonManager = PolygonManager(map)
                // Applies the custom style stored as a raw JSON resource.
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style))
                //Coger Permisos de Ubicación
                PermissionX.init(activity)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.permission_location_reason),
                            getString(R.string.permission_reason_accept),
                            getString(R.string.permission_reason_cancel)
                        )
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) configureMapMyLocation(map, binding.mapView)
                        else {
                            map.isMyLocationEnabled = false
                            map.uiSettings.isMyLocationButtonEnabled = false
                        }
                    }
                // The permission is also checked directly, so a grant that already exists enables
                // my-location at once. A grant that arrives through the PermissionX request above
                // calls configureMapMyLocation again.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) { configureMapMyLocation(map, binding.mapView) }
                else {
                    with(map) {
                        isMyLocationEnabled = false
                        uiSettings.isMyLocationButtonEnabled = false
                    }
                }
                // Turns on the map toolbar, zoom buttons and rotate and zoom gestures.
                map.uiSettings.isMapToolbarEnabled = true
                map.uiSettings.isZoomControlsEnabled = true
                map.uiSettings.isRotateGesturesEnabled = true
                map.uiSettings.isZoomGesturesEnabled = true
                //Se acciona la función cada vez que la camara se mueve
                map.setOnCameraMoveListener {
                    //Si el zoom anterior es diferente al actual entonces se muestran las cámaras y niveles de ese zoom
                    if (previousZoom != map.cameraPosition.zoom.roundToInt()) {
                        // Only a change of the rounded zoom refreshes the camera layers and the
                        // service-level request, which keeps work low during continuous pans.
                        showChipAllCameras(binding.chipCameras.isChecked)
                        mapViewModel.getMapPolyline(map.cameraPosition.zoom.roundToInt())
                        // Records the new rounded zoom, so further moves within it do nothing.
                        previousZoom = map.cameraPosition.zoom.roundToInt()
                    }
                }
                //colocando el mapa centrado en el punto central con zoom 10
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(getKoinScope().get<LatLng>(named("CENTER_POINT")), 10F))
                // Starts empty and visible. setNivelesServicio fills it whenever the map view
                // model's polyline emits.
                nivelesServicioCollection = polygonManager!!.newCollection(NIVELES_SERVICIO_TITLE)
                nivelesServicioCollection!!.showAll()
                incidenceCollection = markerManager!!.newCollection(INCIDENCE_COLLECTION_TITLE)
                // Opens the incidence dialog for the marker's tag. Returning false lets the map's
                // default marker handling run as well.
                incidenceCollection!!.setOnMarkerClickListener {
                    IncidenceDialog((it.tag as Incidence)).show(
                        childFragmentManager,
                        "IncidenceDialog"
                    )
                    return@setOnMarkerClickListener false
                }
                incidenceCollection!!.showAll()
                //Alertas de Trafico
                alertIw = AlertInfoWindow(activity)
                alertCollection = markerManager!!.newCollection(ALERT_COLLECTION_TITLE).apply {
                    setInfoWindowAdapter(alertIw)
                    showAll()
                }
                // Holds at most one highlighted alert line and starts hidden.
                alertSelectedLineCollection = polylineManager!!.newCollection(ALERT_SELECTED_LINE_COLLECTION_TITLE).apply { hideAll() }
                // Carreteras en obra
                workCollection = markerManager!!.newCollection(WORK_COLLECTION_TITLE)
                workCollection!!.setOnMarkerClickListener {
                    IncidenceDialog((it.tag as Incidence)).show(
                        childFragmentManager,
                        "IncidenceDialog"
                    )
                    return@setOnMarkerClickListener false
                }
                workCollection!!.hideAll()
                //Camaras
                cameraZoom10Collection = markerManager!!.newCollection(CAMERA_ZOOM_10_TITLE)
                cameraZoom11Collection = markerManager!!.newCollection(CAMERA_ZOOM_11_TITLE)
                cameraZoom12Collection = markerManager!!.newCollection(CAMERA_ZOOM_12_TITLE)
                cameraZoom13Collection = markerManager!!.newCollection(CAMERA_ZOOM_13_TITLE)
                cameraZoom14Collection = markerManager!!.newCollection(CAMERA_ZOOM_14_TITLE)
                cameraZoom15Collection = markerManager!!.newCollection(CAMERA_ZOOM_15_TITLE)
                cameraZoom16Collection = markerManager!!.newCollection(CAMERA_ZOOM_16_TITLE)
                cameraGroupZoom10Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_10_TITLE)
                cameraGroupZoom11Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_11_TITLE)
                cameraGroupZoom12Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_12_TITLE)
                cameraGroupZoom13Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_13_TITLE)
                cameraGroupZoom14Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_14_TITLE)
                cameraGroupZoom15Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_15_TITLE)
                cameraGroupZoom16Collection = markerManager!!.newCollection(CAMERA_GROUP_ZOOM_16_TITLE)
                // The camera reaches its dialog through the "CAMERA" parcelable argument, while a
                // camera group is passed to its dialog's constructor.
                val cameraClickListener = GoogleMap.OnMarkerClickListener {
                    CameraDialog().apply { arguments = Bundle().apply { putParcelable("CAMERA", it.tag as Camera) } }.show(childFragmentManager, "CameraDialog")
                    return@OnMarkerClickListener false
                }
                val cameraGroupClickListener = GoogleMap.OnMarkerClickListener {
                    CameraGroupDialog((it.tag as CameraGroup)).show(
                        childFragmentManager,
                        "CameraGroupDialog"
                    )
                    return@OnMarkerClickListener false
                }
                // Every camera collection shares one listener, so a tap opens the same dialog
                // whichever zoom collection the marker belongs to.
                cameraZoom10Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom11Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom12Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom13Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom14Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom15Collection!!.setOnMarkerClickListener(cameraClickListener)
                cameraZoom16Collection!!.setOnMarkerClickListener(cameraClickListener)
                // All group collections share the group listener in the same way.
                cameraGroupZoom10Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom11Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom12Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom13Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom14Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom15Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                cameraGroupZoom16Collection!!.setOnMarkerClickListener(cameraGroupClickListener)
                //Carreteras en Invierno
                vialityCollection = markerManager!!.newCollection(VIALITY_COLLECTION_TITLE)
                vialityCollection!!.setOnMarkerClickListener {
                    VialityDialog((it.tag as Viality)).show(
                        childFragmentManager,
                        "VialityDialog"
                    )
                    return@setOnMarkerClickListener false
                }
                vialityCollection!!.hideAll()
                //Nodos
                nodeCollection = markerManager!!.newCollection(NODE_COLLECTION_TITLE)
                nodeCollection!!.setOnMarkerClickListener {
                    // The toggled active flag is written once, to the marker's tag (the node of the
                    // view model's list until the next reload), before nodeClicked reads it.
                    (it.tag as Node).active = !(it.tag as Node).active
                    // nodeClicked receives the node only after its flag has flipped, and uses the
                    // new state for both zoom and icon.
                    nodeClicked((it.tag as Node), it)
                    return@setOnMarkerClickListener false
                }
                nodeCollection!!.hideAll()
                // Called here because drawLimits needs polylineManager, which only exists from
                // this point on.
                drawLimits()
                //al cerrar la ventana de una alerta se quita su línea
                map.setOnInfoWindowCloseListener { marker ->
                    if (marker.tag is Alert) {
                        // Closing an alert's info window removes and hides its highlighted line,
                        // by the same rule as the toggle in the click listener below.
                        alertSelectedLineCollection!!.clear()
                        alertSelectedLineCollection!!.hideAll()
                    }
                }
                //click en alerta: muestra u oculta su ventana y su línea
                alertCollection!!.setOnMarkerClickListener {
                    // A tap toggles the alert's info window. The previous highlight is always
                    // cleared first, so at most one line is shown.
                    if (it.tag is Alert) {
                        alertSelectedLineCollection!!.clear()
                        if (!it.isInfoWindowShown) {
                            // Recolors the alert's own polyline options in the accent colour
                            // before adding them as the highlighted line.
                            val selectedPolyline = (it.tag as Alert).polyline.apply { color(ContextCompat.getColor(activity, R.color.colorAccentLight)) }
                            // Tagging the line with the alert lets setAlertMarkers find and remove
                            // it when that alert disappears.
                            alertSelectedLineCollection!!.addPolyline(selectedPolyline).tag = it.tag
                            it.showInfoWindow()
                            alertSelectedLineCollection!!.showAll()
                        } else {
                            it.hideInfoWindow()
                            alertSelectedLineCollection!!.hideAll()
                        }
                    }
                    // Returning true consumes the tap, so the map's default handling does not run
                    // after the manual info-window toggle above.
                    true
                }
            }
        }
    }

    /**
     * Rebuilds the whole service-level layer from scratch on each emission: each section becomes
     * one polygon whose stroke and fill both use that section's colour.
     */
    private fun setNivelesServicio(mapRoadPolyline: MapRoadPolyline) {
        polygonManager?.let { polygonManager ->
            val collection = polygonManager.getCollection(NIVELES_SERVICIO_TITLE)
            // Clearing happens before the activity check, so with no activity the layer is left
            // empty.
            collection.clear()
            getActivity()?.let { activity ->
                mapRoadPolyline.sections.forEach {
                    collection.addPolygon(
                        PolygonOptions().apply {
                            strokeWidth(1.5f)
                            strokeColor(ContextCompat.getColor(activity, it.color))
                            fillColor(ContextCompat.getColor(activity, it.color))
                            // The section's points are added in order as the polygon outline.
                            it.points.forEach { point -> add(point) }
                            geodesic(true)
                            strokeJointType(2)
                        }
                    )
                }
            }
        }
    }

    /**
     * Same add/remove sync as setAlertMarkers, keyed by node id. The on or off icon is chosen from
     * node.active when a marker is added, and nodeClicked updates it afterwards.
     */
    private fun setNodeMarkers(nodes: List<Node>) {
        markerManager?.let { markerManager ->
            getActivity()?.let { activity ->
                val collectionTrafficAlerts = markerManager.getCollection(NODE_COLLECTION_TITLE)
                val titlesCurrent = collectionTrafficAlerts.markers.map { (it.tag as Node).id }
                val titlesNew = nodes.map { it.id }
                val idsToRemove = titlesCurrent.filterNot { it in titlesNew }
                val idsToAdd = titlesNew.filterNot { it in titlesCurrent }

                (nodes + collectionTrafficAlerts.markers.map { it.tag as Node }.filter { it.id in idsToRemove }).forEach { node ->
                    if (node.id in idsToAdd) collectionTrafficAlerts.addMarker(MarkerOptions().apply { position(node.point); icon(activity.bitmapFromResources(if (node.active) R.drawable.ic_map_nodes_on else R.drawable.ic_map_nodes_off)) })?.tag = node
                    else if (node.id in idsToRemove) {
                        val alertMarker = collectionTrafficAlerts.markers.first { (it.tag as Node).id == node.id }
                        collectionTrafficAlerts.remove(alertMarker)
                    }
                }
                // Visibility follows the nodes chip after every update.
                if (binding.chipNodes.isChecked) collectionTrafficAlerts.showAll() else collectionTrafficAlerts.hideAll()
            }
        }
    }

    /**
     * Puts the node count into the chip label.
     */
    private fun setNodesChip(size: Int) {
        getActivity()?.let { binding.chipNodes.text = it.getString(R.string.nodes_chip, size) }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the fragment's view is
     * destroyed.
     */
    private fun setObservers() {
        //Inicia todos los observadores/observables que van a ser los que generen los marcadores a pintar.

        //inicio de observador de Incidencias
        with(incidenceViewModel) {
            incidences.observe(viewLifecycleOwner) {
                // A null list counts as 0 and goes on as an empty list, which removes every
                // incidence marker.
                if (it != null) setIncidencesChip(it.size) else setIncidencesChip(0)
                setIncidenceMarkers(it.orEmpty())
            }
            fullIncidences.observe(viewLifecycleOwner) {
                if (it != null) {
                    // The work layer comes from the full incidence list, keeping only ROAD_WORK
                    // entries. A null list counts as empty.
                    val workIncidences = it.filter { x -> x.type == IncidenceViewModel.ROAD_WORK }
                    setWorksChip(workIncidences.size)
                    setWorkMarkers(workIncidences)
                } else {
                    setWorksChip(0)
                    setWorkMarkers(ArrayList())
                }
            }
        }
        //inicio de observador de Cámaras.
        with(camerasViewModel) {
            cameras.observe(viewLifecycleOwner) {
                // Unlike the other marker layers, cameras are not synced by id: all camera
                // collections are cleared and rebuilt on every emission.
                if (it != null) setCamerasChip(it.size)
                else setCamerasChip(0)
                clearAllCamerasCollections()
                setCameraMarkers(it.orEmpty())
            }
            cameraGroups.observe(viewLifecycleOwner) {
                // Camera groups are likewise cleared and rebuilt in full on each emission.
                clearAllCameraGroupsCollections()
                setCameraGroupMarkers(it!!)
            }
            // Each favorited-camera emission is handed to SetFavoriteAction.
            favoritedCameraMarker.observe(viewLifecycleOwner) { SetFavoriteAction(it) }
        }
        //inicio de observador de Carreteras de Invierno
        with(vialityViewModel) {
            viality.observe(viewLifecycleOwner) {
                // A null viality list counts as 0 and goes on as an empty list, which removes
                // every viality marker.
                if (it != null) setVialityChip(it.size)
                else setVialityChip(0)
                setVialityMarkers(it.orEmpty())
            }
        }
        //inicio de observador de Niveles de Servicio
        with(mapViewModel) {
            polyline.observe(viewLifecycleOwner) {
                // Each service-level polyline emission redraws the polygon layer.
                setNivelesServicio(it!!)
            }
            nodes.observe(viewLifecycleOwner) {
                // Nodes and alerts update the chip count and then sync their markers.
                setNodesChip(it.size)
                setNodeMarkers(it)
            }
            alerts.observe(viewLifecycleOwner) {
                setAlertsChip(it.size)
                setAlertMarkers(it)
            }
        }
    }

    /**
     * With the chip checked, shows only the camera collection and the group collection for the
     * current rounded zoom and hides the other twelve. With it unchecked, hides all fourteen. For
     * example, zoom 12.6 rounds to 13, which selects index 3 (cameras at 13) and index 10 (groups
     * at 13).
     */
    private fun showChipAllCameras(checked: Boolean) {
        // accediendo al administrador de markers ya seteado.
        markerManager?.let { markerManager ->
            // colecciones asignadas a cada zoom, obtenidas por su título.
            val zoom10Collection = markerManager.getCollection(CAMERA_ZOOM_10_TITLE)
            val zoom11Collection = markerManager.getCollection(CAMERA_ZOOM_11_TITLE)
            val zoom12Collection = markerManager.getCollection(CAMERA_ZOOM_12_TITLE)
            val zoom13Collection = markerManager.getCollection(CAMERA_ZOOM_13_TITLE)
            val zoom14Collection = markerManager.getCollection(CAMERA_ZOOM_14_TITLE)
            val zoom15Collection = markerManager.getCollection(CAMERA_ZOOM_15_TITLE)
            val zoom16Collection = markerManager.getCollection(CAMERA_ZOOM_16_TITLE)
            val groupZoom10Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_10_TITLE)
            val groupZoom11Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_11_TITLE)
            val groupZoom12Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_12_TITLE)
            val groupZoom13Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_13_TITLE)
            val groupZoom14Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_14_TITLE)
            val groupZoom15Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_15_TITLE)
            val groupZoom16Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_16_TITLE)
            //si el chip está marcado se muestran las colecciones del zoom actual, si no se ocultan todas.
            if (checked) {
                // accediendo al mapa en pantalla.
                binding.mapView.getMapAsync { map ->
                    // lista con las colecciones de cámaras y de grupos de cámaras.
                    val camerasCollections = listOf<MarkerManager.Collection?>(
                        zoom10Collection, zoom11Collection,
                        zoom12Collection, zoom13Collection,
                        zoom14Collection, zoom15Collection,
                        zoom16Collection, groupZoom10Collection,
                        groupZoom11Collection, groupZoom12Collection,
                        groupZoom13Collection, groupZoom14Collection,
                        groupZoom15Collection, groupZoom16Collection,
                    )
                    // índice de la colección de cámaras que corresponde al zoom actual.
                    val whichIndex = when (map.cameraPosition.zoom.roundToInt()) {
                        10 -> 0
                        11 -> 1
                        12 -> 2
                        13 -> 3
                        14 -> 4
                        15 -> 5
                        else -> 6
                    }

                    // Same mapping shifted by 7 into the group half of the list: zoom 10–15 gives
                    // 7–12 and any other zoom gives 13.
                    val whichGroupIndex = when (map.cameraPosition.zoom.roundToInt()) {
                        10 -> 7
                        11 -> 8
                        12 -> 9
                        13 -> 10
                        14 -> 11
                        15 -> 12
                        else -> 13
                    }
                    // recorriendo la lista de colecciones
                    camerasCollections.forEachIndexed { index, collection ->
                        // si la colección es nula se salta.
                        if (collection == null) return@forEachIndexed
                        // se muestran las colecciones del zoom actual y se ocultan las demás.
                        if (index == whichIndex) collection.showAll()
                        else if (index == whichGroupIndex) collection.showAll()
                        else collection.hideAll()
                    }
                }
            } else { //se ocultan todas las colecciones ignorando las nulas.
                // Null-safe hiding, so an unchecked chip never fails on a collection that does not
                // exist.
                zoom10Collection?.hideAll()
                zoom11Collection?.hideAll()
                zoom12Collection?.hideAll()
                zoom13Collection?.hideAll()
                zoom14Collection?.hideAll()
                zoom15Collection?.hideAll()
                zoom16Collection?.hideAll()
                groupZoom10Collection?.hideAll()
                groupZoom11Collection?.hideAll()
                groupZoom12Collection?.hideAll()
                groupZoom13Collection?.hideAll()
                groupZoom14Collection?.hideAll()
                groupZoom15Collection?.hideAll()
                groupZoom16Collection?.hideAll()
            }
        }
    }

    //Se liberan los recursos del mapa al destruir el fragmento
    override fun onDestroy() {
        // Forwards destruction to the MapView, which the fragment has to drive by hand.
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
    }

    //Si destacan fallos de memoria del mapa se llamará a la siguiente función
    override fun onLowMemory() {
        // Lets the MapView release memory when the system runs low.
        super.onLowMemory()
        if (::binding.isInitialized) {
            binding.mapView.onLowMemory()
        }
    }

    /**
     * Forwarded so the MapView pauses together with the fragment.
     */
    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) {
            binding.mapView.onPause()
        }
    }

    /**
     * On every resume, requests the zoom-10 service levels and then resumes the MapView.
     */
    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) {
            mapViewModel.getMapPolyline(10)
            binding.mapView.onResume()
        }
    }


    //Es el bundle para guardar los atributos del mapa antes de pasar por el cambio de pantalla.
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the MapView state in a nested bundle under MAP_VIEW_BUNDLE_KEY, creating that
        // bundle if it is missing, and onCreateView later reads it back for MapView.onCreate.
        super.onSaveInstanceState(outState)

        var mapViewBundle = outState.getBundle(MAP_VIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle)
        }
        if (::binding.isInitialized) {
            binding.mapView.onSaveInstanceState(mapViewBundle)
        }
    }

    /**
     * Forwarded so the MapView starts together with the fragment.
     */
    override fun onStart() {
        super.onStart()
        if (::binding.isInitialized) {
            binding.mapView.onStart()
        }
    }

    /**
     * Forwarded so the MapView stops together with the fragment.
     */
    override fun onStop() {
        super.onStop()
        if (::binding.isInitialized) {
            binding.mapView.onStop()
        }
    }

    /**
     * Wires the weather icon and the six layer chips.
     */
    private fun setUi() {
        with(binding) {
            imageViewWeather.setOnClickListener {
                // Navigates to the weather destination through the nav controller hosted by the
                // activity's R.id.fragment view.
                Navigation.findNavController(requireActivity(), R.id.fragment).navigate(R.id.dest_weather_activity, null, null)
            }
            // Each chip handler reads the chip's checked state after the click has toggled it and
            // shows or hides its layer.
            chipIncidence.setOnClickListener{ showChipIncidences((it as Chip).isChecked) }
            chipAlerts.setOnClickListener{ showChipAlerts((it as Chip).isChecked) }
            chipRoadWork.setOnClickListener{ showChipWorks((it as Chip).isChecked) }
            chipCameras.setOnClickListener{ showChipAllCameras((it as Chip).isChecked) }
            chipWinter.setOnClickListener{ showChipVialities((it as Chip).isChecked) }
            chipNodes.setOnClickListener { showChipNodes((it as Chip).isChecked) }
        }
    }

    /**
     * Puts the viality count into the winter chip label.
     */
    private fun setVialityChip(size: Int) {
        getActivity()?.let { binding.chipWinter.text = it.getString(R.string.vialities_chip, size) }
    }

    /**
     * Same add/remove sync as the other layers, but keyed by viality title rather than id. The
     * icon is chosen from viality.status when the marker is added, and the icon is applied to the
     * viality's own marker options.
     */
    private fun setVialityMarkers(vialities: List<Viality>) {
        markerManager?.let { markerManager ->
            getActivity()?.let { activity ->
                val colleccion = markerManager.getCollection(VIALITY_COLLECTION_TITLE)
                val idsCurrent = colleccion.markers.map { (it.tag as Viality).title }
                val idsNuevos = vialities.map { it.title }
                val idsAEliminar = idsCurrent.filterNot { it in idsNuevos }
                val idsAAñadir = idsNuevos.filterNot { it in idsCurrent }

                (vialities + colleccion.markers.map { it.tag as Viality }.filter { it.title in idsAEliminar }).forEach { viality ->
                    if (viality.title in idsAAñadir) {
                        colleccion.addMarker(viality.marker.icon(activity.bitmapFromResources(if (viality.status) R.drawable.ic_winter_new else R.drawable.ic_winter)))?.tag = viality
                    } else if (viality.title in idsAEliminar) {
                        val rpta = colleccion.markers.first { (it.tag as Viality).title == viality.title }
                        colleccion.remove(rpta)
                    }
                }
                // Visibility follows the winter chip after every update.
                if (binding.chipWinter.isChecked) {
                    colleccion.showAll()
                }
                else colleccion.hideAll()
            }
        }
    }

    /**
     * Same sync keyed by incidence id for road works. The icon comes from each incidence's
     * markerId drawable and is applied to the incidence's own marker options.
     */
    private fun setWorkMarkers(works: List<Incidence>) {
        markerManager?.let { markerManager ->
            getActivity()?.let { activity ->
                val workColeccion = markerManager.getCollection(WORK_COLLECTION_TITLE)
                val idsCurrent = workColeccion.markers.map { (it.tag as Incidence).id }
                val idsNuevos = works.map { it.id }
                val idsAEliminar = idsCurrent.filterNot { it in idsNuevos }
                val idsAAñadir = idsNuevos.filterNot { it in idsCurrent }

                (works + workColeccion.markers.map { it.tag as Incidence }.filter { it.id in idsAEliminar }).forEach { viality ->
                    if (viality.id in idsAAñadir) {
                        workColeccion.addMarker(viality.marker.icon(activity.bitmapFromResources(viality.markerId)))?.tag = viality
                    } else if (viality.id in idsAEliminar) {
                        val rpta = workColeccion.markers.first { (it.tag as Incidence).id == viality.id }
                        workColeccion.remove(rpta)
                    }
                }
                // Visibility follows the road-work chip after every update.
                if (binding.chipRoadWork.isChecked) {
                    workColeccion.showAll()
                }
                else workColeccion.hideAll()
            }
        }
    }

    /**
     * Puts the road-work count into the chip label.
     */
    private fun setWorksChip(size: Int) {
        getActivity()?.let { binding.chipRoadWork.text = it.getString(R.string.road_work_chip, size) }
    }

    /**
     * Does nothing before the map callback has created markerManager.
     */
    private fun showChipNodes(checked: Boolean) {
        val nodeCollection = markerManager?.getCollection(NODE_COLLECTION_TITLE)
        if (checked) nodeCollection?.showAll()
        else nodeCollection?.hideAll()
    }

    /**
     * Same toggle for the viality layer.
     */
    private fun showChipVialities(checked: Boolean) {
        val vialityCollection = markerManager?.getCollection(VIALITY_COLLECTION_TITLE)
        if (checked) vialityCollection?.showAll()
        else vialityCollection?.hideAll()
    }

    /**
     * Only the alert markers are toggled here. setAlertMarkers hides the highlighted line the next
     * time alerts arrive with the chip unchecked.
     */
    private fun showChipAlerts(checked: Boolean) {
        val alertsCollection = markerManager?.getCollection(ALERT_COLLECTION_TITLE)
        if (checked) alertsCollection?.showAll()
        else alertsCollection?.hideAll()
    }

    /**
     * Same toggle for the incidence layer.
     */
    private fun showChipIncidences(checked: Boolean) {
        val incidencesCollection = markerManager?.getCollection(INCIDENCE_COLLECTION_TITLE)
        if (checked) incidencesCollection?.showAll()
        else incidencesCollection?.hideAll()
    }

    /**
     * Sets each of the six chips to a count of 0.
     */
    private fun startChips() {
        setIncidencesChip(0)
        setAlertsChip(0)
        setWorksChip(0)
        setCamerasChip(0)
        setVialityChip(0)
        setNodesChip(0)
    }

    /**
     * Empties every group collection so setCameraGroupMarkers can rebuild them without duplicates.
     */
    private fun clearAllCameraGroupsCollections() {
        markerManager?.let { mM->

            val z10Collection = mM.getCollection(CAMERA_GROUP_ZOOM_10_TITLE)
            val z11Collection = mM.getCollection(CAMERA_GROUP_ZOOM_11_TITLE)
            val z12Collection = mM.getCollection(CAMERA_GROUP_ZOOM_12_TITLE)
            val z13Collection = mM.getCollection(CAMERA_GROUP_ZOOM_13_TITLE)
            val z14Collection = mM.getCollection(CAMERA_GROUP_ZOOM_14_TITLE)
            val z15Collection = mM.getCollection(CAMERA_GROUP_ZOOM_15_TITLE)
            val z16Collection = mM.getCollection(CAMERA_GROUP_ZOOM_16_TITLE)

            //borrar los marcadores antes de volver a mostrarlos

            z10Collection.clear()
            z11Collection.clear()
            z12Collection.clear()
            z13Collection.clear()
            z14Collection.clear()
            z15Collection.clear()
            z16Collection.clear()
        }
    }

    /**
     * Empties every camera collection so setCameraMarkers can rebuild them without duplicates.
     */
    private fun clearAllCamerasCollections() {
        markerManager?.let { mM->

            val z10Collection = mM.getCollection(CAMERA_ZOOM_10_TITLE)
            val z11Collection = mM.getCollection(CAMERA_ZOOM_11_TITLE)
            val z12Collection = mM.getCollection(CAMERA_ZOOM_12_TITLE)
            val z13Collection = mM.getCollection(CAMERA_ZOOM_13_TITLE)
            val z14Collection = mM.getCollection(CAMERA_ZOOM_14_TITLE)
            val z15Collection = mM.getCollection(CAMERA_ZOOM_15_TITLE)
            val z16Collection = mM.getCollection(CAMERA_ZOOM_16_TITLE)

            //borrar los marcadores antes de volver a mostrarlos

            z10Collection.clear()
            z11Collection.clear()
            z12Collection.clear()
            z13Collection.clear()
            z14Collection.clear()
            z15Collection.clear()
            z16Collection.clear()
        }
    }

    /**
     * Same add/remove sync keyed by incidence id. The icon comes from each incidence's markerId
     * drawable.
     */
    private fun setIncidenceMarkers(incidences: List<Incidence>){
        markerManager?.let { markerManager ->
            getActivity()?.let { activity ->
                val collectionIncidences = markerManager.getCollection(INCIDENCE_COLLECTION_TITLE)
                val titulosActuales = collectionIncidences.markers.map { (it.tag as Incidence).id }
                val titulosNuevos = incidences.map { it.id }
                val AEliminar = titulosActuales.filterNot { it in titulosNuevos }
                val AAñadir = titulosNuevos.filterNot { it in titulosActuales }

                (incidences + collectionIncidences.markers.map { it.tag as Incidence }.filter { it.id in AEliminar }).forEach { incidencia ->
                    if (incidencia.id in AAñadir) {
                        collectionIncidences.addMarker(incidencia.marker.icon(activity.bitmapFromResources(incidencia.markerId)))?.tag = incidencia
                    } else if (incidencia.id in AEliminar) {
                        val alertMarker = collectionIncidences.markers.first { (it.tag as Incidence).id == incidencia.id }
                        collectionIncidences.remove(alertMarker)
                    }
                }
                // Visibility follows the incidence chip after every update.
                if (binding.chipIncidence.isChecked) collectionIncidences.showAll()
                else collectionIncidences.hideAll()
            }
        }
    }

    /**
     * Same toggle for the road-work layer.
     */
    private fun showChipWorks(checked: Boolean) {
        val workCollection = markerManager?.getCollection(WORK_COLLECTION_TITLE)
        if (checked) workCollection?.showAll()
        else workCollection?.hideAll()
    }

    /**
     * Puts the incidence count into the chip label.
     */
    private fun setIncidencesChip(size: Int){
        getActivity()?.let { binding.chipIncidence.text = it.getString(R.string.incidence_chip, size) }
    }

    /**
     * Adds each camera to every zoom collection from its own zoom (10 when null) through 16, so it
     * stays visible as the user zooms in. For example, zoom 13 gives four markers, at 13, 14, 15
     * and 16. A zoom above 16 gives an empty range and no marker, and a level below 10 falls into
     * the else branch and lands in the zoom-16 collection.
     */
    private fun setCameraMarkers(cameras: List<Camera>){
        // accediendo al administrador de markers ya seteado.
        markerManager?.let { markerManager ->
            // colecciones asignadas a cada zoom, obtenidas por su título.
            val zoom10Collection = markerManager.getCollection(CAMERA_ZOOM_10_TITLE)
            val zoom11Collection = markerManager.getCollection(CAMERA_ZOOM_11_TITLE)
            val zoom12Collection = markerManager.getCollection(CAMERA_ZOOM_12_TITLE)
            val zoom13Collection = markerManager.getCollection(CAMERA_ZOOM_13_TITLE)
            val zoom14Collection = markerManager.getCollection(CAMERA_ZOOM_14_TITLE)
            val zoom15Collection = markerManager.getCollection(CAMERA_ZOOM_15_TITLE)
            val zoom16Collection = markerManager.getCollection(CAMERA_ZOOM_16_TITLE)
            // accediendo al mapa en pantalla.
            getActivity()?.let { activity ->
            binding.mapView.getMapAsync { _ ->
                cameras.forEach { camera ->
                    // se marca si la cámara es favorita
                    camera.favorite = camerasViewModel.isFavorite(camera)
                    // la cámara se añade a las colecciones desde su zoom hasta el 16
                    for (zoomLevel in (camera.zoom ?: 10) until 17) {
                        // dependiendo del zoom se añade a la coleccion correspondiente.
                        when (zoomLevel) {
                            10 -> zoom10Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            11 -> zoom11Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            12 -> zoom12Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            13 -> zoom13Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            14 -> zoom14Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            15 -> zoom15Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            else -> {
                                zoom16Collection.addMarker(camera.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            }
                        }.tag = camera
                    }
                }
                //mostrado de acuerdo al zoom
                showChipAllCameras(binding.chipCameras.isChecked)
            }
        }
        }
    }

    /**
     * Adds each group to every zoom collection from 10 up to the group's zoom, the opposite
     * direction from cameras, so groups show when zoomed out. For example, zoom 12 gives markers
     * at 10, 11 and 12. A group zoom below 10 gives no marker, and levels above 16 fall into the
     * zoom-16 collection.
     */
    private fun setCameraGroupMarkers(cameras: List<CameraGroup>){
        // accediendo al administrador de markers ya seteado.
        markerManager?.let { markerManager ->
            // colecciones asignadas a cada zoom, obtenidas por su título.
            val z10Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_10_TITLE)
            val z11Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_11_TITLE)
            val z12Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_12_TITLE)
            val z13Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_13_TITLE)
            val z14Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_14_TITLE)
            val z15Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_15_TITLE)
            val z16Collection = markerManager.getCollection(CAMERA_GROUP_ZOOM_16_TITLE)
            // accediendo al mapa en pantalla.
            getActivity()?.let { activity ->
                binding.mapView.getMapAsync { _ ->
                    cameras.forEach { group ->
                        // el grupo se añade a las colecciones desde el zoom 10 hasta su zoom
                        for (zoomLevel in 10..group.zoom){
                            // dependiendo del zoom se añade a la coleccion correspondiente.
                            when (zoomLevel) {
                                10 -> z10Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                11 -> z11Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                12 -> z12Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                13 -> z13Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                14 -> z14Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                15 -> z15Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                                else -> z16Collection.addMarker(group.marker.icon(activity.bitmapFromResources(R.drawable.ic_camera)))
                            }.tag = group
                        }
                    }
                    //mostrado de acuerdo al zoom
                    showChipAllCameras(binding.chipCameras.isChecked)
                }
            }
        }
    }

    /**
     * Puts the camera count into the chip label.
     */
    private fun setCamerasChip(size: Int){
        getActivity()?.let { binding.chipCameras.text = it.getString(R.string.cameras_chip, size) }
    }

    /**
     * The titles are the collection ids the managers look collections up by, and
     * MAP_VIEW_BUNDLE_KEY names the saved map state.
     */
    companion object {
        const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
        const val INCIDENCE_COLLECTION_TITLE = "INCIDENCE_COLLECTION"
        const val ALERT_COLLECTION_TITLE = "ALERT_COLLECTION"
        const val ALERT_SELECTED_LINE_COLLECTION_TITLE = "ALERT_SELECTED_LINE_COLLECTION"
        const val WORK_COLLECTION_TITLE = "WORK_COLLECTION"
        const val NIVELES_SERVICIO_TITLE = "NIVELES_SERVICIO_COLLECTION"
        const val CAMERA_ZOOM_10_TITLE = "CAMERA_ZOOM_10_COLLECTION"
        const val CAMERA_ZOOM_11_TITLE = "CAMERA_ZOOM_11_COLLECTION"
        const val CAMERA_ZOOM_12_TITLE = "CAMERA_ZOOM_12_COLLECTION"
        const val CAMERA_ZOOM_13_TITLE = "CAMERA_ZOOM_13_COLLECTION"
        const val CAMERA_ZOOM_14_TITLE = "CAMERA_ZOOM_14_COLLECTION"
        const val CAMERA_ZOOM_15_TITLE = "CAMERA_ZOOM_15_COLLECTION"
        const val CAMERA_ZOOM_16_TITLE = "CAMERA_ZOOM_16_COLLECTION"
        const val CAMERA_GROUP_ZOOM_10_TITLE = "CAMERA_GROUP_ZOOM_10_COLLECTION"
        const val CAMERA_GROUP_ZOOM_11_TITLE = "CAMERA_GROUP_ZOOM_11_COLLECTION"
        const val CAMERA_GROUP_ZOOM_12_TITLE = "CAMERA_GROUP_ZOOM_12_COLLECTION"
        const val CAMERA_GROUP_ZOOM_13_TITLE = "CAMERA_GROUP_ZOOM_13_COLLECTION"
        const val CAMERA_GROUP_ZOOM_14_TITLE = "CAMERA_GROUP_ZOOM_14_COLLECTION"
        const val CAMERA_GROUP_ZOOM_15_TITLE = "CAMERA_GROUP_ZOOM_15_COLLECTION"
        const val CAMERA_GROUP_ZOOM_16_TITLE = "CAMERA_GROUP_ZOOM_16_COLLECTION"
        const val VIALITY_COLLECTION_TITLE = "VIALITY_COLLECTION"
        const val NODE_COLLECTION_TITLE = "NODE_COLLECTION"
        const val BIZKAIA_LIMITS_TITLE = "BIZKAIA_LIMITS_COLLECTION"
    }
}
