/*
 * Builds the face detector provider from the fallback detector, the platform services check and an
 * Android Context, all taken from the scope passed to createInstance. The argument order follows
 * the constructor.
 */
package ru.hh.shared.core.platform_services.integration.vision

import android.content.Context
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.fallback.vision.FallbackFaceDetector
import toothpick.Factory
import toothpick.Scope

class FaceDetectorProvider__Factory : Factory<FaceDetectorProvider> {
  override fun createInstance(scope: Scope): FaceDetectorProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(FallbackFaceDetector::class.java) as FallbackFaceDetector
    val param2 = targetScope.getInstance(PlatformServices::class.java) as PlatformServices
    val param3 = targetScope.getInstance(Context::class.java) as Context
    return FaceDetectorProvider(param1, param2, param3)
  }

  /**
   * The given scope is used as is, and with every flag false each injection gets its own provider
   * and its own lookups.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
