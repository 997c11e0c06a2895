/*
 * Creates ApplicantNetworkApiDepsImpl with its no-argument constructor, reading nothing from the
 * scope; getTargetScope returns the caller's scope and every annotation flag is false.
 */
package ru.hh.android._mediator.common

import toothpick.Factory
import toothpick.Scope

class ApplicantNetworkApiDepsImpl__Factory : Factory<ApplicantNetworkApiDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantNetworkApiDepsImpl = ApplicantNetworkApiDepsImpl()

    override fun getTargetScope(scope: Scope) = scope
}
