package ru.hh.applicant.feature.resume.profile

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single
import marker.ResumeConditionsSource
import resume.profile.deps.ProfileHeaderProvider
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.applicant.feature.resume.profile.interactor.LatestResumeInteractor

/**
 * The resume profile: its screen is the resume screen of [ResumeFacade] (the one profile screen
 * the app holds), its resumes those the app keeps in [FullResumeInfoStore]. The resume conditions
 * ([ResumeConditionsSource]) and the applicant's statuses ([ProfileHeaderProvider]) are those
 * of the profile's scope.
 */
class ResumeProfileApiImpl(
    private val resumeConditions: ResumeConditionsSource,
    private val latestResumeInteractor: LatestResumeInteractor,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val profileHeaderProvider: ProfileHeaderProvider,
) : ResumeProfileApi {

    override fun createResumeProfileFragment(params: ResumeProfileParams): Fragment =
        checkNotNull(ResumeFacade().api().createProfileScreen(params).createFragment())

    override fun getFullResume(resumeId: String): Single<FullResumeInfo> = fullResumeInfoStore.getFullResumeInfo(resumeId)

    override fun updateResume(oldFullResumeInfo: FullResumeInfo, fullResumeInfo: FullResumeInfo): Completable =
        latestResumeInteractor.updateResume(oldFullResumeInfo, fullResumeInfo)
}
