/*
 * Holds the map screen's state as LiveData: a road polyline, a list of nodes, a list of alerts,
 * and a JSON object read from a bundled raw resource. Construction starts all four loads. The
 * polyline, node and alert loads run on IO coroutines through networkBoundResource, which uses the
 * current LiveData value as its query and passes fetched data on to a collector or a mapping into
 * Node. Node and alert requests need a token from shared preferences and are skipped when none is
 * stored. initRepeat adds a 30-second refresh of nodes and alerts.
 */
package com.renvalix.bizkaimove.ui.map.viewModels

import android.content.SharedPreferences
import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.domain.entities.django.Node
import com.renvalix.bizkaimove.domain.entities.maproad.MapRoadPolyline
import com.renvalix.bizkaimove.network.services.AlertsService
import com.renvalix.bizkaimove.network.services.MapRoadService
import com.renvalix.bizkaimove.network.services.NodesService
import com.renvalix.bizkaimove.network.services.RoadPolylineService
import com.renvalix.bizkaimove.util.getToken
import com.renvalix.bizkaimove.util.launchPeriodicAsync
import com.renvalix.bizkaimove.util.networkBoundResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import org.json.JSONObject

class MapViewModel(
    internal val roadPolylineService: RoadPolylineService,
    internal val mapRoadService: MapRoadService,
    internal val nodesService: NodesService,
    internal val alertsService: AlertsService,
    private val sharedPreferences: SharedPreferences,
    private val res: Resources
) : ViewModel() {

    internal val _polyline = MutableLiveData<MapRoadPolyline>()
    val polyline: LiveData<MapRoadPolyline> = _polyline

    internal val _nodes = MutableLiveData<List<Node>>()
    val nodes: LiveData<List<Node>> = _nodes

    private val _limites = MutableLiveData<JSONObject>()
    val limites: LiveData<JSONObject> = _limites

    internal val _alerts = MutableLiveData<List<Alert>>()
    val alerts: LiveData<List<Alert>> = _alerts

    /**
     * The first polyline request uses zoom 10. loadLimites runs synchronously here and sets its
     * value directly, so the view model must be created on the main thread.
     */
    init {
        getMapPolyline(10)
        loadNodes()
        loadLimites()
        loadAlerts()
    }

    /**
     * Holds the refresh loop so initRepeat can cancel it. It stays null until the first call.
     */
    private var repeatJob: Job? = null

    fun initRepeat() {
        // Each call replaces the previous loop. The loop runs in viewModelScope, so it ends when
        // the view model is cleared.
        repeatJob?.cancel()
        repeatJob = viewModelScope.launch(Dispatchers.IO) {
            // Refresh nodes and alerts every 30 seconds
            launchPeriodicAsync(30000L) {
                loadNodes()
                loadAlerts()
            }
        }
    }

    private fun loadAlerts() {
        // Launched in a new scope, not viewModelScope, so clearing the view model does not cancel
        // this request.
        CoroutineScope(Dispatchers.IO).launch {
            // Get the token from shared preferences
            val savedToken = sharedPreferences.getToken()
            savedToken?.let {
                alertsFlow(savedToken)
            }
        }
    }

    private suspend fun fetch(zoom: Int) {
        // The outer collect() drives the cold flow; without it no request is made. The fetched
        // flow goes to RoadPolylineCollector, which is given this view model.
        networkBoundResource(
            query = { flowOf(_polyline.value) },
            fetch = { roadPolylineService.roadPolyline(zoom) },
            saveFetchResult = { it.collect(RoadPolylineCollector(this)) }
        ).collect()
    }

    private suspend fun alertsFlow(token: String) {
        // Like fetch, but the collector also receives the token.
        networkBoundResource(
            query = { flowOf(_alerts.value) },
            fetch = { alertsService.alerts(token) },
            saveFetchResult = { it.collect(AlertsCollector(this, token)) }
        ).collect()
    }

    fun getMapPolyline(zoom: Int){
        // Load the polyline from the API
        CoroutineScope(Dispatchers.IO).launch {
            fetch(zoom)
        }

    }

    /**
     * Sets the stored node with the same id to the opposite of thisNode.active; for example,
     * passing active = true stores false. A null list does nothing. If no id matches, first throws
     * NoSuchElementException.
     */
    fun enableDisableNode(thisNode:Node){
        val listNodes: List<Node>? = _nodes.value
        if (listNodes != null) {
            listNodes.first { it.id == thisNode.id }.active = thisNode.active.not()
        }
    }

    private fun loadLimites() {
        // Read JSON file
        val inputStream = res.openRawResource(R.raw.limites)
        // Throws if the resource is not valid JSON, which would fail construction because init
        // calls this.
        val jsonObject = createJsonFileObject(inputStream)
        _limites.value = jsonObject
    }

    private fun loadNodes(){
        // Load the nodes from the API
        CoroutineScope(Dispatchers.IO).launch {
            // Get the token from shared preferences
            val savedToken = sharedPreferences.getToken()

            savedToken?.let {
                nodesFlow(savedToken)
            }
        }
    }

    private suspend fun nodesFlow(token:String) {
        // Uses postValue because this runs on an IO thread. Each fetched item is converted with
        // the Node constructor.
        networkBoundResource(
            query = { flowOf(_nodes.value) },
            fetch = { nodesService.nodes(token) },
            saveFetchResult = { it.collect { nodes -> _nodes.postValue(nodes.map(::Node)) } }
        ).collect()
    }

    private fun createJsonFileObject(inputStream: InputStream): JSONObject {
        var jsonObject: JSONObject
        val stringBuilder = StringBuilder()
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var line : String?
        do {
            // Lines are joined without separators. JSON treats newlines as whitespace, so the
            // parsed result is unchanged.
            line = bufferedReader.readLine()
            if (line == null) {
                break
            } else {
                stringBuilder.append(line)
            }
        } while (true)
        // Closing the reader also closes the resource stream.
        bufferedReader.close()
        jsonObject = JSONObject(stringBuilder.toString())
        return jsonObject
    }

}
