package ru.hh.applicant.feature.resume.core.network.repository.resume

import hhtm.HhtmLabelSource
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.json.JsonObject
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import toothpick.InjectConstructor

/**
 * The applicant's resumes on the server: a full resume by id, its publication, its changes and its
 * deletion.
 */
@InjectConstructor
class ResumeRepository(
    private val apiProvider: ResumeNetworkApiProvider,
    private val fullResumeInfoStore: FullResumeInfoStore,
) {

    private val api: ResumeNetworkApi by lazy { apiProvider.get() }

    fun getFullResume(resumeId: String): Single<FullResumeInfo> = fullResumeInfoStore.getFullResumeInfo(resumeId)

    /**
     * Publishes the resume from the screen [hhtmLabelSource] names; the publication is what its
     * callers report.
     */
    fun trackResume(resumeId: String, hhtmLabelSource: HhtmLabelSource): Completable = api.publishResume(resumeId)

    fun deleteResume(resumeId: String): Completable = api.deleteResume(resumeId)

    /** Sends the server the resume's fields in [changes] (its photo, access...). */
    fun updateResume(resumeId: String, changes: JsonObject): Completable = api.updateResume(resumeId, changes)
}
