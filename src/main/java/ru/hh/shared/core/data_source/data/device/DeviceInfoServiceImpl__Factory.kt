/*
 * Toothpick factory for DeviceInfoServiceImpl. It takes the Context from the scope it is asked
 * from, and with every flag false it builds a new service on each createInstance call.
 */
package ru.hh.shared.core.data_source.data.device

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DeviceInfoServiceImpl__Factory : Factory<DeviceInfoServiceImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): DeviceInfoServiceImpl =
        DeviceInfoServiceImpl(context = getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
