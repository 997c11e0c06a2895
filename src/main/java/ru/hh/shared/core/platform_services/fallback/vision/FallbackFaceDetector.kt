package ru.hh.shared.core.platform_services.fallback.vision

import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector
import android.util.SparseArray
import facedetection.DetectedFace
import facedetection.PlatformFaceDetector
import toothpick.InjectConstructor

/**
 * Finds faces with the platform's own detector when Google services are missing. A face is taken
 * as a square two eye distances wide around the point between the eyes.
 */
@InjectConstructor
class FallbackFaceDetector : PlatformFaceDetector {

    override fun isOperational() = true

    override fun detectFaces(bitmap: Bitmap): SparseArray<DetectedFace> {
        val result = SparseArray<DetectedFace>()
        // The platform detector reads RGB_565 pictures of even width only.
        val width = bitmap.width - bitmap.width % 2
        if (width == 0 || bitmap.height == 0) return result
        val source = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(MAX_FACES)
        val found = FaceDetector(width, source.height, MAX_FACES).findFaces(source, faces)
        for (index in 0 until found) {
            val face = faces[index] ?: continue
            val middle = PointF().also(face::getMidPoint)
            val size = face.eyesDistance() * 2
            result.put(index, DetectedFace(PointF(middle.x - size / 2, middle.y - size / 2), size, size))
        }
        return result
    }

    private companion object {
        const val MAX_FACES = 10
    }
}
