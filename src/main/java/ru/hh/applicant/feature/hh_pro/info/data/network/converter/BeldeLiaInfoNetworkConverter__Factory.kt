/*
 * Makes BeldeLiaInfoNetworkConverter for the Toothpick injector. No flag asks for a scope or
 * singleton, so each createInstance builds a new converter.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network.converter

import toothpick.Factory
import toothpick.Scope

internal class BeldeLiaInfoNetworkConverter__Factory : Factory<BeldeLiaInfoNetworkConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Its one argument, the subscription converter, is resolved from the scope that asked, because
     * getTargetScope returns that scope unchanged.
     */
    override fun createInstance(scope: Scope): BeldeLiaInfoNetworkConverter = BeldeLiaInfoNetworkConverter(
        getTargetScope(scope).getInstance(BeldeLiaSubscriptionNetworkConverter::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
