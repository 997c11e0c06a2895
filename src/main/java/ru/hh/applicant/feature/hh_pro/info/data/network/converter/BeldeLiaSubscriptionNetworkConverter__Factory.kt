/*
 * Makes BeldeLiaSubscriptionNetworkConverter for the Toothpick injector; no flag asks for a scope
 * or singleton.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaSubscriptionNetworkConverter__Factory : Factory<BeldeLiaSubscriptionNetworkConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * There are no arguments to resolve, so the scope is unused and every call builds a fresh
     * converter.
     */
    override fun createInstance(scope: Scope): BeldeLiaSubscriptionNetworkConverter = BeldeLiaSubscriptionNetworkConverter()

    override fun getTargetScope(scope: Scope) = scope
}
