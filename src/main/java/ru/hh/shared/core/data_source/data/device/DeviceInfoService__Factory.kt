package ru.hh.shared.core.data_source.data.device

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class DeviceInfoService__Factory : Factory<ru.hh.shared.core.data_source.data.device.DeviceInfoService> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.shared.core.data_source.data.device.DeviceInfoService {
    return ru.hh.shared.core.data_source.data.device.DeviceInfoService(
      scope.getInstance(android.content.Context::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
