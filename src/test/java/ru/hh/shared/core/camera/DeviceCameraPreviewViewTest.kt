/*
 * Checks under Robolectric that DeviceCameraPreviewView wraps a CameraX PreviewView and passes its
 * own scale type and implementation mode on to it, while its own properties read back what was
 * set.
 */
package ru.hh.shared.core.camera

import androidx.camera.view.PreviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceCameraPreviewViewTest {

    @Test
    fun `the preview view holds the camera's preview and passes its mode and scale type to it`() {
        val view = DeviceCameraPreviewView(RuntimeEnvironment.getApplication())
        // The test expects the wrapped PreviewView to be the first child, and the cast fails if
        // the child order changes.
        val preview = view.getChildAt(0) as PreviewView

        view.scaleType = DeviceCameraPreviewView.ScaleType.FIT_END
        view.implementationMode = DeviceCameraPreviewView.ImplementationMode.COMPATIBLE

        assertEquals(PreviewView.ScaleType.FIT_END, preview.scaleType)
        assertEquals(PreviewView.ImplementationMode.COMPATIBLE, preview.implementationMode)
        assertEquals(DeviceCameraPreviewView.ScaleType.FIT_END, view.scaleType)
        assertEquals(DeviceCameraPreviewView.ImplementationMode.COMPATIBLE, view.implementationMode)
    }
}
