package ru.hh.applicant.feature.resume.profile.interactor

import io.reactivex.Completable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.network.resume.FullResumeInfoUploadNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.education.EducationInfoNetwork
import ru.hh.applicant.feature.resume.core.network.network.resume.education.EducationLevelNetwork
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.shared.core.network.model.resume.SalaryNetwork
import ru.hh.shared.core.network.model.resume.access.AccessNetwork
import ru.hh.shared.core.serialization.Serialization
import toothpick.InjectConstructor

/**
 * Saves a resume's changes on the server and keeps the app's copy of it the latest one.
 */
@InjectConstructor
class LatestResumeInteractor(
    private val api: ResumeNetworkApi,
    private val fullResumeInfoStore: FullResumeInfoStore,
) {

    /**
     * Sends the server the fields changed from [old] to [new]; when it took them, the kept resume
     * is loaded again. Nothing changed: nothing is sent.
     */
    fun updateResume(old: FullResumeInfo, new: FullResumeInfo): Completable {
        val changes = changes(old, new)
        if (changes.isEmpty()) return Completable.complete()
        return api.updateResume(new.id, changes)
            .doOnComplete { fullResumeInfoStore.reloadResume(new.id, isRefresh = true) }
    }

    /** The resume's upload form holding only the fields changed, the others left out. */
    private fun changes(old: FullResumeInfo, new: FullResumeInfo): JsonObject {
        val salary = new.positionInfo.salary?.takeIf { it != old.positionInfo.salary }
        val level = new.education.educationLevel.takeIf { it != old.education.educationLevel }
        val access = new.access.accessState.takeIf { it != old.access.accessState }
        val upload = FullResumeInfoUploadNetwork(
            salary = salary?.let { SalaryNetwork(it.amount, it.currencyCode) },
            education = level?.let { EducationInfoNetwork(EducationLevelNetwork(it.id)) },
            access = access?.let { AccessNetwork(AccessNetwork.Type(it.name.lowercase())) },
        )
        return Serialization.json.encodeToJsonElement(FullResumeInfoUploadNetwork.serializer(), upload).jsonObject
    }
}
