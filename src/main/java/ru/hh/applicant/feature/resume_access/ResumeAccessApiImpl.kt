package ru.hh.applicant.feature.resume_access

import io.reactivex.Completable
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume_access.facade.ResumeAccessApi
import toothpick.InjectConstructor

/**
 * The user's access to resumes, read from the app's kept list of the user's resumes: the user has
 * it while a kept resume carries its access (who may see it).
 */
@InjectConstructor
class ResumeAccessApiImpl(
    private val resumes: ResumeListPaginationFeature,
) : ResumeAccessApi {

    override fun reset() {
        resumes.reset()
    }

    override fun hasResumeAccess(): Boolean = resumes.getResumes().any { it.resume.access != null }

    override fun refreshResumeAccess(): Completable = resumes.refreshResumes()
}
