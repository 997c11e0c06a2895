package ru.hh.applicant.feature.resume.profile.interactor

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import deps.ApplicantServicesDeps
import io.reactivex.Maybe
import io.reactivex.Observable
import marker.ResumeConditionsSource
import resume.screen2.ResumeEventSource
import resume.screen2.ResumeRouter
import resume.screen32.ResumeInteractorEffect
import resume.screen32.ResumeScreenState
import resumedeps.CompanyReviewsSource
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.PhotoInfo
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.profile.interactor.feature.ProfileResumeFeature
import ru.hh.applicant.feature.resume.profile.interactor.feature.ProfileResumeFeature.Wish
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import theme.ResumeProfileHhtmLabelSource

/**
 * The resume profile's work behind its screen: the resume's state and news from its feature, the
 * actions on the resume, the screens it opens, and the resume audit offer for a resume of low
 * interest.
 */
class ResumeInteractor(
    private val router: ResumeRouter,
    eventSource: ResumeEventSource,
    private val profileParams: ResumeProfileParams,
    resumeUrlParser: ResumeUrlParser,
    countryCodeRepository: CountryCodeRepository,
    evaluationEmployersListInteractor: EvaluationEmployersListInteractor,
    companyReviewsSource: CompanyReviewsSource,
    private val fullResumeInfoStore: FullResumeInfoStore,
    hhtmLabelSource: ResumeProfileHhtmLabelSource,
    private val auditPrefStorage: ResumeAuditDialogPrefStorage,
    private val auditDialogInteractor: ResumeAuditDialogInteractor,
    private val renewalPrefsStorage: ResumeRenewalAfterEditResumePrefsStorage,
    routerSource: ResumeRouter,
    brileVoRepository: BrileVoRepository,
    conditionsSource: ResumeConditionsSource,
    resumeRepository: ResumeRepository,
    resumeProfileAnalytics: ResumeProfileAnalytics,
    resumeListPaginationFeature: ResumeListPaginationFeature,
    applicantServicesDeps: ApplicantServicesDeps,
) {

    private val feature = ProfileResumeFeature(
        eventSource,
        resumeRepository,
        conditionsSource,
        resumeProfileAnalytics,
        profileParams,
        resumeUrlParser,
        resumeListPaginationFeature,
        countryCodeRepository,
        brileVoRepository,
        renewalPrefsStorage,
        routerSource,
        evaluationEmployersListInteractor,
        companyReviewsSource,
        fullResumeInfoStore,
        hhtmLabelSource,
        applicantServicesDeps,
    )

    fun resumeFeature(): ProfileResumeFeature = feature

    fun observeResumeState(): Observable<ResumeScreenState> = feature.wrap()

    fun observeEffects(): Observable<ResumeInteractorEffect> = feature.newsObservable()

    fun refresh() = feature.accept(Wish.Refresh)

    /** Shows the chosen photo on the resume; [save] sends it. */
    fun changePhoto(photoInfo: PhotoInfo) = feature.accept(Wish.ChangePhoto(photoInfo))

    fun onPhotoResult(photoInfo: PhotoInfo) = changePhoto(photoInfo)

    /** Opens the resume's settings (its visibility and the like). */
    fun edit() = router.openResumeSettings()

    fun save() = feature.accept(Wish.Save)

    fun close() = router.closeScreen()

    fun publish() = feature.accept(Wish.Publish)

    /** Lets no one see the resume any more. */
    fun unpublish() = feature.accept(Wish.Unpublish)

    /** Deletes the resume [resumeId], the profile's own one when none is given. */
    fun deleteResume(resumeId: String?) {
        val id = resumeId ?: currentResumeId()
        if (id != null) feature.accept(Wish.Delete(id))
    }

    /** Opens the creation of a copy of the profile's resume. */
    fun duplicate() {
        currentResumeId()?.let(router::openCloneResume)
    }

    /** Opens the resume as employers see it, on the site. */
    fun preview() = router.openWebPage(profileParams.resumeUrl, null)

    /** Asks to hide the resume [resumeId]; the job search status is asked first. */
    fun hideResume(resumeId: String?) {
        if (resumeId == null || resumeId == currentResumeId()) feature.accept(Wish.Hide)
    }

    /** Turns on renewing the resume's date after each of its edits. */
    fun activate() = renewalPrefsStorage.setRenewalAfterEditEnabled(true)

    fun deactivate() = renewalPrefsStorage.setRenewalAfterEditEnabled(false)

    /** The kept resume is dropped, so the next screen that reads it loads it again. */
    fun invalidateResume() = fullResumeInfoStore.clear()

    /**
     * The resume audit offer for the profile's resume once it is loaded and of low interest, while
     * the offer was not shown on this device.
     */
    fun observeLowInterestResume(): Observable<ResumeAuditDialogData> = observeResumeState()
        .takeWhile { !auditPrefStorage.isAuditDialogShown() }
        .ofType(ResumeScreenState.LoadSuccess::class.java)
        .map { it.resumeScreenInfo }
        .filter { auditDialogInteractor.shouldShowAuditDialog(it.tordeZo?.resumeAudit) }
        .flatMapMaybe { info ->
            auditDialogInteractor.createAuditDialogData(info.fullResumeInfo.id, info.resumeStatistics)
                ?.let { Maybe.just(it) } ?: Maybe.empty()
        }
        .take(1)

    fun release() = feature.dispose()

    private fun currentResumeId(): String? =
        (feature.state as? ResumeScreenState.LoadSuccess)?.resumeScreenInfo?.fullResumeInfo?.id
}
