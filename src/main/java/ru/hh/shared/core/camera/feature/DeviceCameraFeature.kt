package ru.hh.shared.core.camera.feature

import com.badoo.mvicore.feature.ReducerFeature
import ru.hh.shared.core.camera.CameraEvent

/**
 * The device camera's state as its listener reports it: whether the camera started, the permissions
 * it was refused, and the last recording event.
 */
class DeviceCameraFeature : ReducerFeature<DeviceCameraFeature.Wish, DeviceCameraFeature.State, Nothing>(
    initialState = State(),
    reducer = { state, wish ->
        when (wish) {
            Wish.CameraStarted -> state.copy(isCameraStarted = true, notGrantedPermissions = emptyMap())
            is Wish.PermissionsNotGranted -> state.copy(isCameraStarted = false, notGrantedPermissions = wish.notGrantedPermissions)
            is Wish.RecordingInProcess -> state.copy(lastEvent = wish.event)
        }
    },
) {

    data class State(
        val isCameraStarted: Boolean = false,
        val notGrantedPermissions: Map<String, Boolean> = emptyMap(),
        val lastEvent: CameraEvent? = null,
    )

    sealed interface Wish {
        data object CameraStarted : Wish

        data class PermissionsNotGranted(val notGrantedPermissions: Map<String, Boolean>) : Wish

        data class RecordingInProcess(val event: CameraEvent) : Wish
    }
}
