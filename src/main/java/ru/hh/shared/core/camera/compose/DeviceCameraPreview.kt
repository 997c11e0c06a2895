/*
 * Shows a live camera preview with caller overlay content on top. Each time the lifecycle reaches
 * ON_START it opens the camera if camera and audio permissions are granted, and otherwise asks for
 * them together with any extra permissions. One remembered DeviceCamera is shared by the start
 * observer, the permission result handler and disposal, and disposal closes it.
 */
package ru.hh.shared.core.camera.compose

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import ru.hh.shared.core.camera.DeviceCameraListener
import ru.hh.shared.core.camera.DeviceCamera
import ru.hh.shared.core.camera.VideoQuality

@Composable
fun DeviceCameraPreview(
    deviceCameraActions: DeviceCameraListener,
    qualities: List<VideoQuality>,
    additionalPermissions: List<String>,
    additionalPermissionsCallback: (Map<String, Boolean>) -> Unit,
    deviceCameraCallback: (DeviceCamera) -> Unit,
    qualityChanged: (quality: VideoQuality) -> Unit,
    modifier: Modifier = Modifier,
    overlayContent: @Composable (() -> Unit),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed only on context and lifecycle owner, so qualities and callbacks passed on later
    // recompositions do not reach an existing camera.
    val deviceCamera = remember(context, lifecycleOwner) {
        DeviceCamera(
            context = context,
            lifecycleOwner = lifecycleOwner,
            qualities = qualities,
            qualityChanged = qualityChanged,
            videoRecordListener = { event ->
                deviceCameraActions.onVideoRecordEvent(event)
            },
        )
    }
    // Camera and audio come first, then the extras; with extras ["X"] the array is [CAMERA,
    // RECORD_AUDIO, "X"].
    val permissionsToRequest = remember(additionalPermissions) {
        val requiredPermissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        (requiredPermissions + additionalPermissions).toTypedArray()
    }

    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { deviceCamera.previewView() },
            modifier = modifier
                .fillMaxSize(),
        )
        overlayContent()

        val permissionsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            val optionalPermissionsResult = permissions - (permissionsToRequest.toSet() - additionalPermissions.toSet())
            additionalPermissionsCallback(optionalPermissionsResult)

            // The same result minus the extras gives {CAMERA=true, RECORD_AUDIO=false}, so the
            // camera stays shut; an empty result passes the all check below and opens it.
            val requiredPermissionsResult = permissions - additionalPermissions.toSet()
            val allPermissionsGranted = requiredPermissionsResult.values.all { it }
            if (allPermissionsGranted) {
                closeCamera(deviceCamera, deviceCameraCallback, deviceCameraActions)
            } else {
                // Denials are taken from the full result, so a refused extra is reported here too
                // when a required permission is also refused.
                deviceCameraActions.onPermissionsNotGranted(
                    permissions.filterValues { it.not() },
                )
            }
        }

        // Re-registered when the lifecycle owner changes; a newly added observer also receives
        // ON_START if the owner is already started, so the check runs right away.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    val allPermissionsGranted = allPermissionsGranted(context, permissionsToRequest, additionalPermissions)
                    if (allPermissionsGranted) {
                        closeCamera(deviceCamera, deviceCameraCallback, deviceCameraActions)
                    } else {
                        permissionsLauncher.launch(permissionsToRequest)
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Closes the camera and passes it to the callback again so the caller sees its closed
            // state, then stops observing.
            onDispose {
                deviceCamera.close()
                deviceCameraCallback(deviceCamera)
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * Opens the camera, gives it to the caller, then reports that it started.
 */
private fun closeCamera(
    deviceCamera: DeviceCamera,
    deviceCameraCallback: (camera: DeviceCamera) -> Unit,
    deviceCameraActions: DeviceCameraListener,
) {
    deviceCamera.open()
    deviceCameraCallback(deviceCamera)
    deviceCameraActions.onCameraStarted()
}

private fun allPermissionsGranted(
    context: Context,
    permissionsToRequest: Array<String>,
    additionalPermissions: List<String>,
): Boolean {
    // An extra that is also camera or audio drops out of this set and is not checked here.
    val requiredPermissions = permissionsToRequest.toSet() - additionalPermissions.toSet()
    return requiredPermissions.all { permission ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
