package ru.hh.shared.core.camera

import android.content.Context
import android.view.View
import androidx.camera.core.DynamicRange
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * The device's camera for video over CameraX: its preview view, bound to [lifecycleOwner] from [open] until
 * [close]. The first of [qualities] that the camera supports is reported to [qualityChanged] once the
 * preview streams; when it supports none, or the camera fails to start, [videoRecordListener] is told.
 */
class DeviceCamera(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val qualities: List<VideoQuality>,
    private val qualityChanged: (VideoQuality) -> Unit,
    private val videoRecordListener: (CameraEvent) -> Unit,
) {

    private val previewView = PreviewView(context)

    private val controller = LifecycleCameraController(context).apply {
        setEnabledUseCases(CameraController.VIDEO_CAPTURE)
        if (qualities.isNotEmpty()) {
            videoCaptureQualitySelector = QualitySelector.fromOrderedList(qualities.map { it.quality })
        }
    }

    private val streamStateObserver = Observer<PreviewView.StreamState> { state ->
        if (state == PreviewView.StreamState.STREAMING) reportQuality()
    }

    fun previewView(): View = previewView

    /**
     * Binds the camera to the lifecycle and shows its frames in the preview.
     */
    fun open() {
        runCatching {
            controller.bindToLifecycle(lifecycleOwner)
            previewView.controller = controller
            previewView.previewStreamState.observe(lifecycleOwner, streamStateObserver)
        }.onFailure { videoRecordListener(CameraEvent.Error(it)) }
    }

    /**
     * Releases the camera: the preview shows nothing until [open] is called again.
     */
    fun close() {
        previewView.previewStreamState.removeObserver(streamStateObserver)
        previewView.controller = null
        controller.unbind()
    }

    private fun reportQuality() {
        val cameraInfo = controller.cameraInfo ?: return
        val supported = Recorder.getVideoCapabilities(cameraInfo).getSupportedQualities(DynamicRange.SDR)
        val quality = qualities.firstOrNull { it.quality in supported }
        if (quality == null) {
            videoRecordListener(CameraEvent.DeviceDoesNotHaveNeedQualitiesCamera)
        } else {
            qualityChanged(quality)
        }
    }
}
