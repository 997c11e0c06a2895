/*
 * Sealed set of events a camera screen reports: two device-capability outcomes, a wrapped CameraX
 * recording event, or a failure.
 */
package ru.hh.shared.core.camera

import androidx.camera.video.VideoRecordEvent

sealed interface CameraEvent {

    data object DeviceDoesNotHaveNeedQualitiesCamera : CameraEvent

    data object DeviceHasMoreThanOneCamera : CameraEvent

    data class DefaultVideoRecordEvent(val event: VideoRecordEvent) : CameraEvent

    data class Error(val error: Throwable) : CameraEvent
}
