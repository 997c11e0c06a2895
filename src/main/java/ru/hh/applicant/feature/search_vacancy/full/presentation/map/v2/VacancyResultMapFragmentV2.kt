/*
 * Hosts the vacancy search map as a Compose screen inside a fragment. The init block sets up the
 * DI scope, screen-shown analytics and render tracking, and builds map listeners that pass
 * finished camera moves and map object taps to the view model. The screen calls back into the
 * fragment through showSnack and showRequestPermissionSnack. Both share the single snackbar field
 * and dismiss any snackbar still shown before creating a new one. The field is cleared in
 * onDestroyView.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import mapmodule.VacancyResultMapModule
import mapobjects.parseMapObject
import ru.hh.applicant.core.model.di.ScopeKey
import ru.hh.applicant.feature.search_vacancy.full.analytics.SearchVacancyMapAnalytics
import markers.VacancyMarkerManager
import ru.hh.applicant.feature.search_vacancy.full.presentation.map.cluster.render.MarkerIconGenerator
import ru.hh.firebase_performance_metrics.ui_render.trackRenderMetrics
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.ui.alrorix_integration.compose
import ru.hh.shared.core.utils.android.intent.openAppSettings
import snackbars.makeSnackbar
import strings.SearchStrings
import toothpick.config.Module

class VacancyResultMapFragmentV2 : BaseFragment() {

    private var snackbar: Snackbar? = null
    /**
     * The scope is built with VacancyResultMapModule, and the view model, analytics and
     * MarkerIconGenerator below are all read from it.
     */
    private val diDelegate = diPlugin { arrayOf<Module>(VacancyResultMapModule()) }
    private val di: DiFragmentPlugin by diDelegate

    init {
        screenShownPlugin { di.scope.getInstance(SearchVacancyMapAnalytics::class.java, null) }
        trackRenderMetrics("VacancyResultMapFragmentV2")
        compose(
            viewModel = {
                di.scope.getInstance(VacancyResultMapViewModel::class.java, null)
            },
            content = { viewModel ->
                val markerIconGenerator = di.scope.getInstance(MarkerIconGenerator::class.java, null)
                val onCameraPositionChanged = remember(viewModel) {
                    { map: Map, cameraPosition: CameraPosition, _: CameraUpdateReason, finished: Boolean ->
                        // Only finished camera movements are handled
                        if (finished) {
                            when {
                                // The threshold is inclusive. Zoom 3.0 goes to the high-zoom
                                // handler, while zoom 2.5 goes to the low-zoom handler with the
                                // map and position.
                                cameraPosition.zoom >= 3f -> viewModel.onCameraStoppedAtHighZoom()
                                else -> viewModel.onCameraStoppedAtLowZoom(map, cameraPosition)
                            }
                        }
                    }
                }
                val onMapObjectTap = remember(viewModel) {
                    { mapObject: MapObject, _: Point ->
                        viewModel.onMapObjectTap(parseMapObject(mapObject))
                        // Returning true marks the tap as consumed by this listener.
                        true
                    }
                }
                val mapListeners = VacancyMapListeners(
                    cameraListener = CameraListener(onCameraPositionChanged),
                    tapListener = MapObjectTapListener(onMapObjectTap),
                )
                VacancyResultMapScreen(
                    viewModel = viewModel,
                    markerIconGenerator = markerIconGenerator,
                    vacancyMapListeners = mapListeners,
                    showSnack = ::showSnack,
                    showPermissionsSnack = ::showRequestPermissionSnack,
                )
            },
            applyInsets = false,
        )
    }

    /**
     * Shows a long snackbar whose action opens this app's system settings.
     */
    private fun showRequestPermissionSnack() {
        dismissSnackbar()
        snackbar = makeSnackbar(
            text = getString(SearchStrings.permissionSnackMessage),
            duration = Snackbar.LENGTH_LONG,
            actionText = getString(SearchStrings.permissionSnackAction),
            actionListener = { requireContext().openAppSettings() }
        )
        // makeSnackbar can return null, and then nothing is shown.
        snackbar?.show()
    }

    private fun dismissSnackbar() {
        // Only a snackbar that is currently visible is dismissed.
        snackbar?.takeIf { it.isShown }?.dismiss()
    }

    private fun showSnack(vacancyMarkerManager: VacancyMarkerManager, title: String?, text: String, disableMarkers: Boolean) {
        if (disableMarkers) {
            // Clears every marker by passing an empty list and null before the message appears.
            vacancyMarkerManager.updateMarkers(emptyList(), null)
        }
        dismissSnackbar()
        // With title "Error" and text "No results", the message is a bold "Error", a line break,
        // then plain "No results". A null title leaves only the text.
        val message = SpannableStringBuilder().apply {
            if (title != null) {
                append(title, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append('\n')
            }
            append(text)
        }

        // The builder is copied into an immutable SpannedString, and the field keeps the new
        // snackbar, or null if none was made.
        snackbar = makeSnackbar(SpannedString(message))?.apply { show() }
    }

    override fun onDestroyView() {
        // This drops the reference so it does not outlive the view. It does not dismiss the
        // snackbar.
        snackbar = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The scope key travels in the fragment arguments through withArgs.
         */
        fun createFragment(scopeKey: ScopeKey): Fragment = VacancyResultMapFragmentV2().withArgs(scopeKey)
    }
}
