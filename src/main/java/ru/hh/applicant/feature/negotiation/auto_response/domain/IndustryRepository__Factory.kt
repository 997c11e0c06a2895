/*
 * Toothpick factory that creates an IndustryRepository from the IndustryInteractor in the given
 * scope; every annotation check returns false, so no scope, singleton or releasable handling
 * applies.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class IndustryRepository__Factory : Factory<IndustryRepository> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    public override fun createInstance(scope: Scope): IndustryRepository {
        val targetScope = getTargetScope(scope)
        // getTargetScope returns the passed scope unchanged, so the IndustryInteractor is looked
        // up there, and the cast relies on that binding existing.
        return ru.hh.applicant.feature.negotiation.auto_response.domain.IndustryRepository(targetScope.getInstance<IndustryInteractor>(ru.hh.shared.core.dictionaries.domain.interactor.IndustryInteractor::class.java) as IndustryInteractor)
    }
}
