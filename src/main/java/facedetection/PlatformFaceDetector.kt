package facedetection

import android.graphics.Bitmap
import android.util.SparseArray

/**
 * Finds faces on a picture; [isOperational] is false while the detector can't work on this device.
 */
interface PlatformFaceDetector {

    fun isOperational(): Boolean

    fun detectFaces(bitmap: Bitmap): SparseArray<DetectedFace>
}
