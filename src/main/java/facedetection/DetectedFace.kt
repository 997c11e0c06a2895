package facedetection

import android.graphics.PointF

/**
 * A face found on a picture: its top left corner and its size, in pixels.
 */
data class DetectedFace(
    val position: PointF,
    val width: Float,
    val height: Float,
)
