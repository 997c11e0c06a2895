/*
 * Wraps a CameraX PreviewView inside a ConstraintLayout and exposes its implementation mode, scale
 * type and surface provider through enums declared here. Each property reads and writes straight
 * through to the inflated preview view, and private extension functions translate the enum values
 * one-to-one in both directions.
 */
package ru.hh.shared.core.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout

class DeviceCameraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ImplementationMode {
        PERFORMANCE,
        COMPATIBLE;
    }

    enum class ScaleType {
        FILL_START,
        FILL_CENTER,
        FILL_END,
        FIT_START,
        FIT_CENTER,
        FIT_END,
    }

    /**
     * Inflated during construction with this layout as parent, so every property below can reach
     * previewView as soon as the view exists.
     */
    private val binding = CameraViewBindings.CameraPreviewBinding
        .inflateAndBindView(
            LayoutInflater.from(context),
            this
        )

    /**
     * No backing field: each read converts the preview view's current mode, and each write
     * converts the value and forwards it.
     */
    var implementationMode: ImplementationMode
        get() = binding.previewView.implementationMode.toImplementationMode()
        set(value) {
            binding.previewView.implementationMode = value.toPreviewImplementationMode()
        }

    var scaleType: ScaleType
        get() = binding.previewView.scaleType.toScaleType()
        set(value) {
            binding.previewView.scaleType = value.toPreviewScaleType()
        }

    /**
     * Hand this to a CameraX Preview use case so its frames render inside the wrapped view.
     */
    val surfaceProvider: Preview.SurfaceProvider get() = binding.previewView.surfaceProvider

    /**
     * The when lists every constant with no else branch, so adding a constant to either enum stops
     * compilation until a matching branch is written.
     */
    private fun ImplementationMode.toPreviewImplementationMode(): PreviewView.ImplementationMode =
        when (this) {
            ImplementationMode.PERFORMANCE -> PreviewView.ImplementationMode.PERFORMANCE
            ImplementationMode.COMPATIBLE -> PreviewView.ImplementationMode.COMPATIBLE
        }

    private fun ScaleType.toPreviewScaleType(): PreviewView.ScaleType =
        when (this) {
            ScaleType.FILL_START -> PreviewView.ScaleType.FILL_START
            ScaleType.FILL_CENTER -> PreviewView.ScaleType.FILL_CENTER
            ScaleType.FILL_END -> PreviewView.ScaleType.FILL_END
            ScaleType.FIT_START -> PreviewView.ScaleType.FIT_START
            ScaleType.FIT_CENTER -> PreviewView.ScaleType.FIT_CENTER
            ScaleType.FIT_END -> PreviewView.ScaleType.FIT_END
        }

    private fun PreviewView.ImplementationMode.toImplementationMode(): ImplementationMode =
        when (this) {
            PreviewView.ImplementationMode.PERFORMANCE -> ImplementationMode.PERFORMANCE
            PreviewView.ImplementationMode.COMPATIBLE -> ImplementationMode.COMPATIBLE
        }

    /**
     * Reverse mapping used by the scaleType getter; constants match by name, so PreviewView
     * FIT_END reads back as FIT_END.
     */
    private fun PreviewView.ScaleType.toScaleType(): ScaleType =
        when (this) {
            PreviewView.ScaleType.FILL_START -> ScaleType.FILL_START
            PreviewView.ScaleType.FILL_CENTER -> ScaleType.FILL_CENTER
            PreviewView.ScaleType.FILL_END -> ScaleType.FILL_END
            PreviewView.ScaleType.FIT_START -> ScaleType.FIT_START
            PreviewView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
            PreviewView.ScaleType.FIT_END -> ScaleType.FIT_END
        }
}
