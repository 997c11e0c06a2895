/*
 * Adapts the Play Services vision face detector to PlatformFaceDetector. create builds the
 * detector with tracking turned off. detectFaces runs it on one bitmap frame and converts each
 * face into a DetectedFace with its position, width and height, keeping the detector's keys.
 */
package ru.hh.shared.core.platform_services.gms.vision

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.FaceDetector
import facedetection.DetectedFace
import facedetection.PlatformFaceDetector

class GoogleFaceDetector(private val faceDetector: FaceDetector) : PlatformFaceDetector {
  companion object {
    fun create(context: Context): PlatformFaceDetector {
      val faceDetector = FaceDetector.Builder(context)
        .setTrackingEnabled(false)
        .build()
      return GoogleFaceDetector(faceDetector)
    }
  }

  override fun isOperational() = faceDetector.isOperational

  /**
   * When the detector isn't operational, an empty array is returned instead of an error, so an
   * empty result alone doesn't show whether the detector ran.
   */
  override fun detectFaces(bitmap: Bitmap): SparseArray<DetectedFace> =
    if (!faceDetector.isOperational) {
      SparseArray()
    } else {
      Frame.Builder()
        .setBitmap(bitmap)
        .build()
        .let(faceDetector::detect)
        .mapValues { DetectedFace(it.position, it.width, it.height) }
    }

  /**
   * Copies the entries by index, so the keys and their order match the source; an empty array
   * gives an empty result.
   */
  private fun <From, To> SparseArray<From>.mapValues(transformation: (From) -> To): SparseArray<To> {
    val result = SparseArray<To>()
    for (index in 0 until size()) {
      result.put(keyAt(index), transformation(valueAt(index)))
    }
    return result
  }
}
