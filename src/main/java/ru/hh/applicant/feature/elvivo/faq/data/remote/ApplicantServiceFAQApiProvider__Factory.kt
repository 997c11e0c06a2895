/*
 * Toothpick factory for the FAQ API's provider. It takes the network API builder from the scope it
 * is given and wraps it in a new provider on every call, with no scope or singleton flags.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

internal class ApplicantServiceFAQApiProvider__Factory : Factory<ApplicantServiceFAQApiProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ApplicantServiceFAQApiProvider =
        ApplicantServiceFAQApiProvider(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
