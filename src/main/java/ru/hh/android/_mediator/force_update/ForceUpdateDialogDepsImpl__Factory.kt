/*
 * Toothpick factory for ForceUpdateDialogDepsImpl: createInstance fetches ApplicationInfoService
 * from the given scope, which getTargetScope returns unchanged, and wraps it. Every flag is false,
 * so no annotation-driven caching applies.
 */
package ru.hh.android._mediator.force_update

import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.Factory
import toothpick.Scope

class ForceUpdateDialogDepsImpl__Factory : Factory<ForceUpdateDialogDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ForceUpdateDialogDepsImpl =
        ForceUpdateDialogDepsImpl(getTargetScope(scope).getInstance(ApplicationInfoService::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
