/*
 * Provides the face detector: where GOOGLE services are available it builds a Google detector from
 * the Android context, and otherwise it returns the injected fallback detector.
 */
package ru.hh.shared.core.platform_services.integration.vision

import android.content.Context

import javax.inject.Provider

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.vision.FallbackFaceDetector
import ru.hh.shared.core.platform_services.gms.vision.GoogleFaceDetector

import facedetection.PlatformFaceDetector

import toothpick.InjectConstructor

@InjectConstructor
class FaceDetectorProvider(
    private val fallbackFaceDetector: FallbackFaceDetector,
    private val platformServices: PlatformServices,
    private val context: Context,
) : Provider<PlatformFaceDetector> {
    override fun get(): PlatformFaceDetector = if (platformServices.isAvailable(PlatformServices.Type.GOOGLE)) {
        // GoogleFaceDetector.create is called on every get() while GOOGLE is available, unlike the
        // fallback, which is one injected instance.
        GoogleFaceDetector.create(context)
    } else {
        fallbackFaceDetector
    }
}
