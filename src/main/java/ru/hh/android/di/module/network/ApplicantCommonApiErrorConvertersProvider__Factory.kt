/*
 * Toothpick factory for ApplicantCommonApiErrorConvertersProvider that resolves the resource
 * source, the OAuth API error converter and the social auth API error converter, then passes them
 * to the constructor in that order. Every annotation check returns false, so no singleton, scope
 * or releasable flag applies.
 */
package ru.hh.android.di.module.network

import ru.hh.applicant.feature.auth.core.domain.network_social_converter.SocialAuthApiErrorConverter
import ru.hh.shared.core.network.converter.OAuthApiErrorConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ApplicantCommonApiErrorConvertersProvider__Factory : Factory<ApplicantCommonApiErrorConvertersProvider> {
    override fun createInstance(scope: Scope): ApplicantCommonApiErrorConvertersProvider {
        // getTargetScope returns the scope it is given, so all three lookups run in the scope that
        // asked.
        val targetScope = getTargetScope(scope)
        return ApplicantCommonApiErrorConvertersProvider(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(OAuthApiErrorConverter::class.java),
            targetScope.getInstance(SocialAuthApiErrorConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
