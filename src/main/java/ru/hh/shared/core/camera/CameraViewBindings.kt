/*
 * ViewBinding for the camera preview layout, written by hand: the layout is attached to a
 * caller-supplied parent, which serves as the binding's root.
 */
package ru.hh.shared.core.camera

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The view bindings of the camera's layouts.
 */
object CameraViewBindings {

    /**
     * The views of layout/device_camera_preview, inflated into its parent.
     */
    class CameraPreviewBinding private constructor(
        private val root: View,
        val previewView: PreviewView,
    ) : ViewBinding {

        override fun getRoot(): View = root

        /**
         * JvmStatic lets Java callers write CameraPreviewBinding.inflateAndBindView without going
         * through Companion.
         */
        companion object {
            @JvmStatic
            fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): CameraPreviewBinding {
                // With attachToRoot true, the layout's views go into parent. The preview view is
                // therefore looked up inside parent, and parent stays the root.
                inflater.inflate(R.layout.device_camera_preview, parent, true)
                return CameraPreviewBinding(
                    root = parent,
                    previewView = parent.findViewById(R.id.device_camera_preview_view),
                )
            }
        }
    }
}
