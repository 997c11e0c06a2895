package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import com.yandex.mapkit.geometry.BoundingBox
import ru.hh.shared.core.model.location.LocationPoint

/**
 * What the map's view model asks its screen to do once.
 */
sealed class VacancyResultUiEvent {

    /** Tell the view model the part of the map now on screen. */
    object ViewportChanged : VacancyResultUiEvent()

    /** Show the whole [boundingBox] (with room around it when [reduceZoom]), moving for [duration] seconds. */
    data class FitBounds(val boundingBox: BoundingBox, val reduceZoom: Boolean, val duration: Float) : VacancyResultUiEvent()

    data class MoveToPoint(val point: LocationPoint, val zoom: Float) : VacancyResultUiEvent()

    object RequestLocationPermission : VacancyResultUiEvent()

    /** Mark the picked cluster's marker and move to it. */
    data class SelectPoint(val point: LocationPoint, val zoom: Float) : VacancyResultUiEvent()

    data class ShowSnack(val title: String?, val message: String) : VacancyResultUiEvent()
}
