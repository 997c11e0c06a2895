/*
 * Builds BelnoTiaHolderViewModel for Toothpick by looking up its four dependencies in the scope it
 * is given and passing them to the constructor. The factory resolves in that same scope and
 * reports no scope, singleton or releasable annotation, so each createInstance call builds a new
 * view model.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.holder

import app.belnotia.StepComponentFactory
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class BelnoTiaHolderViewModel__Factory : Factory<BelnoTiaHolderViewModel> {
    override fun createInstance(scope: Scope): BelnoTiaHolderViewModel {
        val targetScope = getTargetScope(scope)
        // Named arguments tie each looked-up instance to its parameter, so reordering the
        // constructor's parameters needs no change here.
        return BelnoTiaHolderViewModel(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            feature = targetScope.getInstance(BelnoTiaFeature::class.java),
            stepComponentFactory = targetScope.getInstance(StepComponentFactory::class.java),
            stepsProvider = targetScope.getInstance(BelnoTiaStepsProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
