/*
 * Toothpick factory for ApplicationInfoService. createInstance resolves a Context from the given
 * scope and wraps it in a new service. Since every scope and singleton flag is false, no instance
 * is kept between calls.
 */
package ru.hh.shared.core.data_source.system_info.application

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class ApplicationInfoService__Factory : Factory<ApplicationInfoService> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicationInfoService =
        ApplicationInfoService(context = getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
