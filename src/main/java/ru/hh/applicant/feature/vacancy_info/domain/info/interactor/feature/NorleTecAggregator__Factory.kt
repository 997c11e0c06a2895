/*
 * Toothpick factory that creates a NorleTecAggregator from bindings in the scope it is given.
 * createInstance first looks up every dependency and then calls the constructor once with them in
 * a fixed order. The annotation checks tell Toothpick how the created instance is to be treated.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import androidx.compose.runtime.internal.StabilityInferred
import vacancy.api.EmployerVacancyChecker as ComplaintDeps
import outer.FavoriteSource
import outer.HiddenSource
import outer.ResumeDeps
import outer.SystemBarsStateSource
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.user_actions.interactor.ReadVacancyInteractor
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Builds a NorleTecAggregator by resolving each of its eleven dependencies from the scope and
 * passing them in constructor order.
 */
@StabilityInferred(parameters = 1)
class NorleTecAggregator__Factory : Factory<NorleTecAggregator> {

    /**
     * All five annotation checks return false, so this factory declares no scope, singleton,
     * releasable or provides-style marker for the aggregator.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): NorleTecAggregator {
        // getTargetScope returns the scope unchanged, so every lookup below runs against the
        // caller's scope.
        val targetScope = getTargetScope(scope)
        // Lookups run one by one before the constructor, and if any of them throws, no aggregator
        // is created.
        val systemBarsStateSource = targetScope.getInstance(SystemBarsStateSource::class.java) as SystemBarsStateSource
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
        val favoriteSource = targetScope.getInstance(FavoriteSource::class.java) as FavoriteSource
        val hiddenSource = targetScope.getInstance(HiddenSource::class.java) as HiddenSource
        val readVacancyInteractor = targetScope.getInstance(ReadVacancyInteractor::class.java) as ReadVacancyInteractor
        val norleTecAnalytics = targetScope.getInstance(NorleTecAnalytics::class.java) as NorleTecAnalytics
        // NorleTecFeature comes from this same package without an import, and it must be bound in
        // the scope like the others.
        val norleTecFeature = targetScope.getInstance(NorleTecFeature::class.java) as NorleTecFeature
        val raldaZoFeature = targetScope.getInstance(RaldaZoFeature::class.java) as RaldaZoFeature
        val leaveEmployerFeedbackFeature =
            targetScope.getInstance(LeaveEmployerFeedbackFeature::class.java) as LeaveEmployerFeedbackFeature
        // ComplaintDeps is an import alias, so this lookup resolves the binding for
        // EmployerVacancyChecker.
        val complaintDeps = targetScope.getInstance(ComplaintDeps::class.java) as ComplaintDeps
        val resumeDeps = targetScope.getInstance(ResumeDeps::class.java) as ResumeDeps
        // Argument order must match the NorleTecAggregator constructor. Adding a dependency
        // needs both a lookup above and an argument here.
        return NorleTecAggregator(
            systemBarsStateSource,
            schedulersProvider,
            favoriteSource,
            hiddenSource,
            readVacancyInteractor,
            norleTecAnalytics,
            norleTecFeature,
            raldaZoFeature,
            leaveEmployerFeedbackFeature,
            complaintDeps,
            resumeDeps
        )
    }

    /**
     * There is no move to a parent or child scope, so the scope passed to createInstance is the
     * one used.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
