package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.MapObjectTapListener

/**
 * The map's camera and marker tap listeners, held here for as long as the screen lives: the map keeps
 * only weak references to its listeners.
 */
class VacancyMapListeners(
    private val cameraListener: CameraListener,
    private val tapListener: MapObjectTapListener,
) {

    fun cameraListener(): CameraListener = cameraListener

    fun vacancyIconsListener(): MapObjectTapListener = tapListener
}
