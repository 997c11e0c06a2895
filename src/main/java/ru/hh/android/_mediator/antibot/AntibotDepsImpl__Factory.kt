/*
 * Builds AntibotDepsImpl from the scope's UserInteractor and AppFeatureConfig, passed by parameter
 * name, so their order here is free. The factory reports no singleton or scope, so the one shared
 * instance comes from bindAntibotDeps, which binds it with singleton().
 */
package ru.hh.android._mediator.antibot

import appconfig.AppFeatureConfig
import ru.hh.android.di.module.user.UserInteractor
import toothpick.Factory
import toothpick.Scope

class AntibotDepsImpl__Factory : Factory<AntibotDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AntibotDepsImpl {
        val targetScope = getTargetScope(scope)
        return AntibotDepsImpl(
            userInteractor = targetScope.getInstance(UserInteractor::class.java),
            appFeatureConfig = targetScope.getInstance(AppFeatureConfig::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
