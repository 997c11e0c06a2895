/*
 * Shows vacancy search results on a MapKit map inside Compose by inflating a view binding and
 * linking it to a view model. The map view, marker manager and location button sit in remembered
 * holders that the binding's update block fills; the controls are wired once per map view, while
 * map settings are applied again on each pass. On each recomposition the current UI state drives
 * the location button's loading indicator and the markers. One-off events from the view model move
 * the camera, select markers, report the visible region or show snackbars, and viewport sizes and
 * zoom taps flow back to the view model.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import markers.VacancyMarkerManager
import res.DimenResources
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import databinding.VacancyResultMapBinding
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.Padding
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import kotlin.math.abs
import kotlin.math.roundToInt
import location.optional.toPoint
import yandexmap.YandexMapHelper
import alrorix.AlrorixDarkThemeChecker
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render.MarkerIconGenerator
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.model.location.LocationRegion
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.disposableRestate
import ru.hh.shared.core.ui.alrorix.theme.LocalAlrorixTheme
import ru.hh.shared.core.ui.map_buttons_view.MapFindMyLocationButtonView
import ru.hh.shared.core.utils.compose.OnLifecycleEvent
import ui.dimens.dpToPxInt
import ui.dimens.pxToDpInt
import features.FeatureToggles

@Composable
fun VacancyResultMapScreen(
    viewModel: VacancyResultMapViewModel,
    markerIconGenerator: MarkerIconGenerator,
    vacancyMapListeners: VacancyMapListeners,
    showSnack: (VacancyMarkerManager, title: String?, message: String, showBelowButtons: Boolean) -> Unit,
    showPermissionsSnack: () -> Unit
) {
    // Forwards the screen's start and stop to the view model; starting and stopping the map itself
    // is handled separately below.
    OnLifecycleEvent(
        onStart = viewModel::onStart,
        onStop = viewModel::onStop,
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // These holders start as null and are filled only by the binding's update block, so every
        // use below goes through a null check and does nothing until the map is inflated.
        val mapView = remember { mutableStateOf<MapView?>(null) }
        val vacancyMarkerManager = remember { mutableStateOf<VacancyMarkerManager?>(null) }
        val findMyLocationButtonView = remember { mutableStateOf<MapFindMyLocationButtonView?>(null) }

        // The map started by the update block below stops with the screen and starts again with it.
        OnLifecycleEvent(
            onStart = { mapView.value?.let { MapKitFactory.getInstance().onStart(); it.onStart() } },
            onStop = { mapView.value?.let { it.onStop(); MapKitFactory.getInstance().onStop() } },
        )

        // Read on each recomposition and passed to setupYandexMap on each update, so the map's
        // night mode follows the current theme.
        val isDarkMode: Boolean = AlrorixDarkThemeChecker.check(LocalAlrorixTheme.current)
        val uiState = viewModel.disposableRestate(viewModel.currentUiState)

        // With the toggle off nothing is inflated and the holders stay null. Marker, button and
        // most event handling then do nothing, though RequestLocationPermission still shows its
        // snackbar because it needs no map.
        if (FeatureToggles.isMapEnabled()) {
            AndroidViewBinding(VacancyResultMapBinding::inflate) {
                // The update block runs again on every recomposition; this guard keeps one marker
                // manager and one set of control listeners per map view, while the map settings below
                // are applied on each pass.
                if (mapView.value == null) {
                    mapView.value = mapVacancyMap

                    vacancyMarkerManager.value =
                        VacancyMarkerManager(mapVacancyMap, markerIconGenerator)

                    bindMapControls(
                        binding = this,
                        onFindMyLocationClicked = viewModel::onFindMyLocationClicked,
                        changeViewPort = viewModel::changeViewport,
                    )
                }

                // Unlike the guarded block above, this reference and the elevation below are set
                // again on every pass.
                findMyLocationButtonView.value = findMyLocationButton
                val mapViewControllersList =
                    listOf<View>(findMyLocationButton, zoomMapButtons)
                mapViewControllersList.applyElevation()

                // Fetches both listeners from vacancyMapListeners on each pass and hands them,
                // with the zoom callback, to the map setup.
                setupYandexMap(
                    binding = this,
                    isDarkMode,
                    vacancyMapListeners.cameraListener(),
                    vacancyMapListeners.vacancyIconsListener(),
                    viewModel::onZoomClick,
                )
            }
        }

        // The button shows loading while the state's loadUserLocation flag is true.
        findMyLocationButtonView.value?.setLoading(uiState.value.loadUserLocation)

        // Markers are rebuilt from the current items. activeId is the point selected in the
        // cluster state, or null when nothing is selected.
        vacancyMarkerManager.value?.let { vacancyMarkerManager ->
            vacancyMarkerManager.updateMarkers(
                vacancies = uiState.value.searchVacancies.items,
                activeId = uiState.value.searchVacancies.state.clusterState.selection.selectedPoint?.point
            )
        }

        // Each event needs the map view or the marker manager. If that holder is still null, the
        // event is dropped without effect.
        viewModel.DisposableRxEffect { event ->
            when (event) {
                // Sends the two visible corners and the rounded zoom to the view model. For
                // example, a camera zoom of 12.5 is sent as 13, since roundToInt rounds ties up.
                VacancyResultUiEvent.ViewportChanged -> mapView.value?.let { mapView ->
                    val visibleRegion = mapView.map.visibleRegion
                    viewModel.onVisibleRegionChanged(
                        region = LocationRegion(
                            topLeftLat = visibleRegion.topLeft.latitude,
                            topLeftLng = visibleRegion.topLeft.longitude,
                            bottomRightLat = visibleRegion.bottomRight.latitude,
                            bottomRightLng = visibleRegion.bottomRight.longitude,
                        ),
                        mapZoom = mapView.map.cameraPosition.zoom.roundToInt(),
                    )
                }

                is VacancyResultUiEvent.FitBounds -> mapView.value?.let { mapView ->
                    val geometry = Geometry.fromBoundingBox(event.boundingBox)
                    // Asks MapKit for the camera position that fits the event's bounding box in
                    // the current window.
                    val loadVacancyCameraPosition = mapView.mapWindow.map.cameraPosition(geometry)

                    // With reduceZoom set, 0.55 is taken off the fitted zoom, so a fit of 10.0
                    // becomes 9.45, which pulls the camera slightly further out. Target, azimuth
                    // and tilt are kept.
                    val cameraPosition = if (event.reduceZoom) {
                        CameraPosition(
                            /* target = */ loadVacancyCameraPosition.target,
                            /* zoom = */ loadVacancyCameraPosition.zoom - 0.55f,
                            /* azimuth = */ loadVacancyCameraPosition.azimuth,
                            /* tilt = */ loadVacancyCameraPosition.tilt
                        )
                    } else {
                        loadVacancyCameraPosition
                    }

                    with(YandexMapHelper) {
                        // The move uses the event's duration.
                        mapView.moveCameraTo(cameraPosition, event.duration)
                    }
                }

                is VacancyResultUiEvent.MoveToPoint -> mapView.value?.let { mapView ->
                    moveToLocationPoint(
                        mapView = mapView,
                        point = event.point,
                        zoomLevel = event.zoom,
                    )
                }

                VacancyResultUiEvent.RequestLocationPermission -> {
                    showPermissionsSnack()
                }

                is VacancyResultUiEvent.SelectPoint -> {
                    // Highlights the marker first and then centres the camera on the same point at
                    // the event's zoom.
                    vacancyMarkerManager.value?.selectMarker(event.point.toPoint())

                    mapView.value?.also { mapVacancyMap ->
                        moveToLocationPoint(
                            mapView = mapVacancyMap,
                            point = event.point,
                            zoomLevel = event.zoom,
                        )
                    }
                }

                is VacancyResultUiEvent.ShowSnack -> {
                    // The caller receives the marker manager along with the text, and
                    // showBelowButtons is always false from this screen.
                    vacancyMarkerManager.value?.let { markerManager ->
                        showSnack(markerManager, event.title, event.message, false)
                    }
                }
            }
        }
    }
}

/**
 * Called only from the guarded block, so each map view gets one click listener and one layout
 * listener.
 */
private fun bindMapControls(
    binding: VacancyResultMapBinding,
    onFindMyLocationClicked: () -> Unit,
    changeViewPort: (widthDp: Int, heightDp: Int) -> Unit,
) {
    binding.findMyLocationButton.setOnClickListener { onFindMyLocationClicked.invoke() }
    // Every layout pass of the container reports its size in dp, taking the absolute width and
    // height from the new bounds and converting them with pxToDpInt, even when the size is
    // unchanged.
    binding.mapContainer.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
        val widthDp = abs(right - left).pxToDpInt()
        val heightDp = abs(bottom - top).pxToDpInt()
        changeViewPort(widthDp, heightDp)
    }
}

/**
 * Computed once in pixels when the file's properties are initialised.
 */
private val logoPadding = 4.dpToPxInt()

private fun setupYandexMap(
    binding: VacancyResultMapBinding,
    isDarkMode: Boolean,
    cameraListener: CameraListener,
    vacancyIconListener: MapObjectTapListener,
    onZoomClick: (MapZoomDirection) -> Unit,
) {
    // Applied on every update of the binding, so the night mode and logo placement always match
    // the latest arguments.
    binding.mapVacancyMap.map.apply {
        setNightModeEnabled(isDarkMode)
        // Keeps the logo in the bottom-left corner with logoPadding of vertical padding and none
        // horizontally.
        logo.setPadding(Padding(0, logoPadding))
        logo.setAlignment(com.yandex.mapkit.logo.Alignment(HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM))
        // With rotation and tilt gestures off, users can only pan and zoom the map.
        setRotateGesturesEnabled(false)
        setTiltGesturesEnabled(false)
        addCameraListener(cameraListener)
        mapObjects.addTapListener(vacancyIconListener)
    }

    // MapKit and the map view both need onStart before the map renders; this runs on every update
    // of the binding, and the screen's stop stops them.
    MapKitFactory.getInstance().onStart()
    binding.mapVacancyMap.onStart()

    // Each zoom button moves the camera through the helper first and then tells the view model
    // which direction was used.
    binding.zoomMapButtons.setOnZoomListeners(
        onZoomIn = {
            YandexMapHelper.zoomIn(binding.mapVacancyMap)
            onZoomClick(MapZoomDirection.IN)
        },
        onZoomOut = {
            YandexMapHelper.zoomOut(binding.mapVacancyMap)
            onZoomClick(MapZoomDirection.OUT)
        }
    )
}

/**
 * Converts the LocationPoint to a MapKit point and moves the camera there at the given zoom, using
 * the helper's extension.
 */
private fun moveToLocationPoint(mapView: MapView, point: LocationPoint, zoomLevel: Float) {
    with(YandexMapHelper) {
        mapView.moveToPoint(point.toPoint(), zoomLevel)
    }
}

/**
 * Sets the shared elevation, read from a dimension resource in pixels, on each control so it draws
 * above the map surface.
 */
private fun List<View>.applyElevation() = forEach {
    it.elevation = it.context.resources.getDimension(DimenResources.mapControlsElevation)
}
