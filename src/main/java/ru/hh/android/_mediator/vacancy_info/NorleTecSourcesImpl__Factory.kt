/*
 * Builds NorleTecSourcesImpl for Toothpick from four objects of the scope asked: the auth
 * interactor, the feature config, the common chat api and the network api builder. The target
 * scope is the same scope, and all annotation checks answer false, so caching comes from its ten
 * singleton bindings.
 */
package ru.hh.android._mediator.vacancy_info

import appconfig.AppFeatureConfig
import ru.hh.android._mediator.chat.CommonChatApi
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class NorleTecSourcesImpl__Factory : Factory<NorleTecSourcesImpl> {
    override fun createInstance(scope: Scope): NorleTecSourcesImpl {
        val targetScope = getTargetScope(scope)
        // The lookups run in argument order before the constructor. The builder is only held at
        // this point, since the class creates its resumes api lazily on first use.
        return NorleTecSourcesImpl(
            targetScope.getInstance(AuthInteractor::class.java),
            targetScope.getInstance(AppFeatureConfig::class.java),
            targetScope.getInstance(CommonChatApi::class.java),
            targetScope.getInstance(NetworkApiBuilder::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
