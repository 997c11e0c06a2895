/*
 * Builds NetworkApiBuilder for Toothpick with both constructor arguments taken from the scope, so
 * the constructor's default CaptchaInteractorImpl is not used on this path.
 */
package ru.hh.shared.core.network.network_source

import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.feature.captcha.domain.CaptchaInteractorImpl
import toothpick.Factory
import toothpick.Scope

class NetworkApiBuilder__Factory : Factory<NetworkApiBuilder> {
    /**
     * All flags are false, so each injection gets a new builder and, with it, its own lazily built
     * OkHttp client.
     */
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Both instances are looked up in getTargetScope(scope), which is the scope passed in.
     */
    override fun createInstance(scope: Scope): NetworkApiBuilder =
        NetworkApiBuilder(
            apiConstants = getTargetScope(scope).getInstance(ApiConstants::class.java),
            captchaInteractor = getTargetScope(scope).getInstance(CaptchaInteractorImpl::class.java),
        )

    override fun getTargetScope(scope: Scope) = scope
}
