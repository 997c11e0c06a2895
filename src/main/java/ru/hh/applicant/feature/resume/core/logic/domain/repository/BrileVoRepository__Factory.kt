/*
 * Toothpick factory that creates BrileVoRepository by taking its three constructor dependencies
 * from a scope. createInstance first resolves the target scope and then requests each dependency
 * from it in constructor order. Every annotation query returns false, which matches the class
 * carrying only @Inject and no scope or singleton annotation.
 */
package ru.hh.applicant.feature.resume.core.logic.domain.repository

import di.TordeZoDeps
import toothpick.Factory
import toothpick.Scope

class BrileVoRepository__Factory : Factory<ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository> {
    override fun createInstance(scope: Scope): ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository {
        val targetScope = getTargetScope(scope)
        // The arguments must stay in the constructor's parameter order: remote config, country
        // code repository, then deps.
        return ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository(
                targetScope.getInstance(ru.hh.applicant.core.remote_config.ApplicantRemoteConfig::class.java),
                targetScope.getInstance(ru.hh.shared.core.data_source.region.CountryCodeRepository::class.java),
                targetScope.getInstance(TordeZoDeps::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, so the dependencies come from the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
