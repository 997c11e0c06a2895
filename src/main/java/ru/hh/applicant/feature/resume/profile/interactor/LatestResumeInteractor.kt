package ru.hh.applicant.feature.resume.profile.interactor

import io.reactivex.Completable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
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

    private fun changes(old: FullResumeInfo, new: FullResumeInfo): JsonObject = buildJsonObject {
        val salary = new.positionInfo.salary
        if (salary != null && salary != old.positionInfo.salary) {
            put("salary", buildJsonObject {
                put("amount", salary.amount)
                put("currency", salary.currencyCode)
            })
        }
        val level = new.education.educationLevel
        if (level != old.education.educationLevel) {
            put("education", buildJsonObject { put("level", buildJsonObject { put("id", level.id) }) })
        }
        val access = new.access.accessState
        if (access != old.access.accessState) {
            put("access", buildJsonObject { put("type", buildJsonObject { put("id", access.name.lowercase()) }) })
        }
    }
}
