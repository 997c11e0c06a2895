/*
 * Toothpick factory that builds ApplicantServiceInfoItemConverter by fetching
 * RemoteImageNetworkConverter from the given scope and passing it to the constructor. Every
 * annotation check returns false, so Toothpick treats the result as unscoped and non-singleton,
 * creating a new converter on each request.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import toothpick.Factory
import toothpick.Scope

class ApplicantServiceInfoItemConverter__Factory : Factory<ApplicantServiceInfoItemConverter> {

    override fun createInstance(scope: Scope): ApplicantServiceInfoItemConverter {
        // Since getTargetScope returns the scope unchanged, the dependency is resolved from the
        // caller's own scope.
        val converter = getTargetScope(scope).getInstance(RemoteImageNetworkConverter::class.java) as RemoteImageNetworkConverter
        return ApplicantServiceInfoItemConverter(converter)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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
}
