/*
 * Lets Toothpick create the empty HardwareInfoService; nothing is read from the scope, the
 * instance stays in the calling scope, and the all-false flags keep it unscoped and uncached.
 */
package ru.hh.shared.core.data_source.system_info.hardware

import toothpick.Factory
import toothpick.Scope

class HardwareInfoService__Factory : Factory<HardwareInfoService> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): HardwareInfoService = HardwareInfoService()

    override fun getTargetScope(scope: Scope) = scope
}
