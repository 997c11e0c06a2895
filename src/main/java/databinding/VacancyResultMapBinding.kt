/*
 * Creates or binds the search results map layout: a FrameLayout holding the map and its zoom and
 * find-my-location buttons. inflate builds the view and hands it to bind, which does the lookups.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.yandex.mapkit.mapview.MapView
import ru.hh.android.R
import ru.hh.shared.core.ui.map_buttons_view.MapFindMyLocationButtonView
import ru.hh.shared.core.ui.map_buttons_view.MapZoomButtonsView

/**
 * The views of layout/vacancy_result_map: the search results' map with its zoom and location buttons.
 */
class VacancyResultMapBinding private constructor(
    val mapContainer: FrameLayout,
    val mapVacancyMap: MapView,
    val zoomMapButtons: MapZoomButtonsView,
    val findMyLocationButton: MapFindMyLocationButtonView,
) : ViewBinding {

    override fun getRoot(): View = mapContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VacancyResultMapBinding {
            // Inflating with attach set to false still lets parent supply layout params. The view
            // is added only when attachToParent is true and parent is non-null, so a null parent
            // always returns a detached view.
            val root = inflater.inflate(R.layout.vacancy_result_map, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The cast throws ClassCastException if the root is not a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View): VacancyResultMapBinding = VacancyResultMapBinding(
            mapContainer = view as FrameLayout,
            mapVacancyMap = view.findViewById(R.id.vacancy_result_map_vacancy_map),
            zoomMapButtons = view.findViewById(R.id.vacancy_result_map_zoom_buttons),
            findMyLocationButton = view.findViewById(R.id.vacancy_result_map_find_my_location_button),
        )
    }
}
