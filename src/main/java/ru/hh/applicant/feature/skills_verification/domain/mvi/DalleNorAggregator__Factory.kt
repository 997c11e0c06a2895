/*
 * Tells Toothpick how to build a DalleNorAggregator: every annotation query answers false and the
 * target scope is the scope passed in, so no singleton or releasable marking applies here.
 */
package ru.hh.applicant.feature.skills_verification.domain.mvi

import ru.hh.applicant.feature.skills_verification.facade.DalleNorDeps
import toothpick.Factory
import toothpick.Scope

class DalleNorAggregator__Factory : Factory<DalleNorAggregator> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): DalleNorAggregator {
        return getTargetScope(scope).run {
            // Arguments follow the constructor's order (deps, skills, quiz, pagination), and each
            // is resolved from that same scope.
            DalleNorAggregator(getInstance(DalleNorDeps::class.java),
                    getInstance(VerifiableSkillsFeature::class.java),
                    getInstance(DalleNorQuizFeature::class.java),
                    getInstance(DalleNorMethodsPaginationFeature::class.java))
        }
    }
}
