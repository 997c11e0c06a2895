/*
 * Gives DeviceCameraListener default bodies, so an implementer only supplies feature; each
 * callback becomes a DeviceCameraFeature Wish handed to accept as soon as it fires.
 */
package ru.hh.shared.core.camera

import ru.hh.shared.core.camera.feature.DeviceCameraFeature

/**
 * Реализация действий камеры по умолчанию: каждое действие передаётся в [DeviceCameraFeature].
 */
interface DeviceCameraActions : DeviceCameraListener {
    val feature: DeviceCameraFeature

    override fun onCameraStarted() {
        feature.accept(DeviceCameraFeature.Wish.CameraStarted)
    }

    override fun onPermissionsNotGranted(notGrantedPermissions: Map<String, Boolean>) {
        feature.accept(DeviceCameraFeature.Wish.PermissionsNotGranted(notGrantedPermissions))
    }

    override fun onVideoRecordEvent(event: CameraEvent) {
        // Every CameraEvent, including Error and both device-capability objects, is wrapped as
        // RecordingInProcess; no event is filtered here.
        feature.accept(DeviceCameraFeature.Wish.RecordingInProcess(event))
    }
}
