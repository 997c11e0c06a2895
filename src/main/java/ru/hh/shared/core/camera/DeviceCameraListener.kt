/*
 * Callback contract for camera screen events; Immutable lets Compose treat implementations as
 * stable parameters.
 */
package ru.hh.shared.core.camera

import androidx.compose.runtime.Immutable

@Immutable
interface DeviceCameraListener {
    fun onCameraStarted()

    fun onPermissionsNotGranted(notGrantedPermissions: Map<String, Boolean>)

    fun onVideoRecordEvent(event: CameraEvent)
}
