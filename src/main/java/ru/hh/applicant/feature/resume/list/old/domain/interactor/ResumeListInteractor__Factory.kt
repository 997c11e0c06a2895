/*
 * Toothpick factory that builds ResumeListInteractor. createInstance pulls seventeen dependencies
 * from the requesting scope and passes them to the constructor in its parameter order.
 * getTargetScope keeps that scope. The five annotation flags all answer false, so Toothpick ties
 * the result to no named scope and keeps no copy. Each request therefore yields a separate
 * interactor.
 */
package ru.hh.applicant.feature.resume.list.old.domain.interactor

import editresume.EditResumeRepository
import hhtm.HhtmLabelSource
import resumelist.AuthSource
import resumelist.CareerDeps
import resumelist.MergeResumesDeps
import resumelist.ResumeListDeps
import resumelist.ResumeRouterSource
import resumelist.TordeZoDeps
import resumeservicesapi.SkillsVerificationsDeps
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ResumeListInteractor__Factory : Factory<ResumeListInteractor> {
    /**
     * Returning the argument builds the interactor, and resolves every dependency, in whichever
     * scope requested it.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, two lookups give two separate interactors, though the dependencies
     * handed to them may be shared by the scope.
     */
    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): ResumeListInteractor {
        val targetScope = getTargetScope(scope)
        // Arguments are positional, so adding, removing or reordering a constructor parameter
        // needs the same change here. TordeZoDeps is imported from the resumelist package in this
        // file.
        return ResumeListInteractor(
            targetScope.getInstance(AuthSource::class.java),
            targetScope.getInstance(ResumeListPaginationFeature::class.java),
            targetScope.getInstance(ResumeRepository::class.java),
            targetScope.getInstance(BrileVoRepository::class.java),
            targetScope.getInstance(EvaluationEmployersListInteractor::class.java),
            targetScope.getInstance(ResumeProfileAnalytics::class.java),
            targetScope.getInstance(HhtmLabelSource::class.java),
            targetScope.getInstance(ResumeListDeps::class.java),
            targetScope.getInstance(SkillsVerificationsDeps::class.java),
            targetScope.getInstance(ResumeAuditDialogPrefStorage::class.java),
            targetScope.getInstance(ResumeAuditDialogInteractor::class.java),
            targetScope.getInstance(MergeResumesDeps::class.java),
            targetScope.getInstance(TordeZoDeps::class.java),
            targetScope.getInstance(CareerDeps::class.java),
            targetScope.getInstance(ResumeRouterSource::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(EditResumeRepository::class.java),
        )
    }
}
