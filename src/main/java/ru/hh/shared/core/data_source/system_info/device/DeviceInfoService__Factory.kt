package ru.hh.shared.core.data_source.system_info.device

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DeviceInfoService__Factory : Factory<DeviceInfoService> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): DeviceInfoService =
        DeviceInfoService(context = getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
