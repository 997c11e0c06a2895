/*
 * Toothpick factory that builds a new ServicePaymentDeepLinkParser on each request. The parser has
 * no dependencies, and every annotation check returns false, so no scope keeps the instance.
 */
package ru.hh.applicant.feature.elvivo.payment.deeplink

import toothpick.Factory
import toothpick.Scope

class ServicePaymentDeepLinkParser__Factory : Factory<ServicePaymentDeepLinkParser> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The scope is unused because the parser's constructor takes nothing.
     */
    override fun createInstance(scope: Scope): ServicePaymentDeepLinkParser = ServicePaymentDeepLinkParser()

    override fun getTargetScope(scope: Scope) = scope
}
