package ru.hh.applicant.feature.resume.profile_builder.base.interactor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import resumeinteractor.ResumeErrorNews
import resumeinteractor.ResumeInteractorNews
import resumeinteractor.ResumeUpdateNews
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.resume_network.network.converter.ResumeCompletionStepsNetworkConverter
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The resume a step of the old resume wizard edits: a draft that its step changes ([updateResume]) and saves
 * ([saveResume], [updateAndSaveResume]) on the server. A saving reports the resume saved with the steps that
 * the server gives after it, or its error, as news.
 */
class DraftEditResumeInteractor(
    private val stepInfo: WizardStepInfo,
    private val api: ResumeNetworkApi,
    private val stepsConverter: ResumeCompletionStepsNetworkConverter,
    private val schedulers: SchedulersProvider,
) {

    /** The draft [resume] with its errors and properties; [localResume] is the resume as the server last had it. */
    data class State(
        val resume: FullResumeInfo,
        val localResume: FullResumeInfo,
        val errors: FullResumeInfoErrors,
        val additionalProperties: AdditionalProperties?,
        val isLoading: Boolean,
    )

    private val state = BehaviorSubject.createDefault(
        State(stepInfo.resume, stepInfo.resume, FullResumeInfoErrors(), null, isLoading = false)
    )
    private val news = PublishSubject.create<ResumeInteractorNews>()
    private val savings = CompositeDisposable()

    fun initialize() {
        state.onNext(getCurrentState().copy(isLoading = false))
    }

    fun release() {
        savings.clear()
    }

    fun getCurrentState(): State = state.value!!

    val currentState: State
        @JvmName("currentState") get() = getCurrentState()

    /** Drops the draft's errors. */
    fun clearErrors() {
        state.onNext(getCurrentState().copy(errors = FullResumeInfoErrors()))
    }

    /** Saves [resume] in place of the draft; [baseResume] is the resume its changes are counted from. */
    fun saveResume(resume: FullResumeInfo, baseResume: FullResumeInfo) {
        state.onNext(getCurrentState().copy(localResume = baseResume))
        saveResume { _, properties, errors -> FullResumeInfoResult(resume, errors, properties) }
    }

    fun observeState(): Observable<State> = state.hide()

    fun observeNews(): Observable<ResumeInteractorNews> = news.hide()

    /** Changes the draft without saving it. */
    fun updateResume(saver: (FullResumeInfo, AdditionalProperties?, FullResumeInfoErrors) -> FullResumeInfoResult) {
        apply(saver(getCurrentState().resume, getCurrentState().additionalProperties, getCurrentState().errors))
    }

    /** Changes the draft and saves it. */
    fun saveResume(saver: (FullResumeInfo, AdditionalProperties?, FullResumeInfoErrors) -> FullResumeInfoResult) {
        updateAndSaveResume(saver, onFailure = { this }, additionalProperties = getCurrentState().additionalProperties)
    }

    /**
     * Changes the draft with [additionalProperties] and saves it; when the saving fails, the draft becomes what
     * [onFailure] makes of the change.
     */
    fun updateAndSaveResume(
        saver: (FullResumeInfo, AdditionalProperties?, FullResumeInfoErrors) -> FullResumeInfoResult,
        onFailure: FullResumeInfoResult.() -> FullResumeInfoResult,
        additionalProperties: AdditionalProperties?,
    ) {
        val current = getCurrentState()
        val result = saver(current.resume, additionalProperties, current.errors).copy(additionalProperties = additionalProperties)
        apply(result)
        state.onNext(getCurrentState().copy(isLoading = true))
        val resume = result.resume
        savings.add(
            api.updateResume(resume.id, changes(current.localResume, resume))
                .andThen(api.getCompletionSteps(resume.id))
                .map { steps -> stepsConverter.toDomain(steps.items, creds = null, skillsWithLevels = null) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { nextSteps ->
                        state.onNext(getCurrentState().copy(localResume = resume, isLoading = false))
                        news.onNext(
                            ResumeUpdateNews(
                                ResumeWithConditions(resume, stepInfo.conditions),
                                nextSteps,
                                stepInfo.step?.id,
                                additionalProperties,
                            )
                        )
                    },
                    { error ->
                        apply(result.onFailure())
                        news.onNext(ResumeErrorNews(error))
                    }
                )
        )
    }

    private fun apply(result: FullResumeInfoResult) {
        state.onNext(
            getCurrentState().copy(
                resume = result.resume,
                errors = result.errors,
                additionalProperties = result.additionalProperties,
                isLoading = false,
            )
        )
    }

    /** The position fields the server is sent: those changed from [saved] to [edited]. */
    private fun changes(saved: FullResumeInfo, edited: FullResumeInfo): JsonObject = buildJsonObject {
        val position = edited.positionInfo
        if (position.title != saved.positionInfo.title) put("title", position.title)
        val salary = position.salary
        if (salary != null && salary != saved.positionInfo.salary) {
            put("salary", buildJsonObject {
                put("amount", salary.amount)
                put("currency", salary.currencyCode)
            })
        }
        if (position.professionalRoles != saved.positionInfo.professionalRoles) {
            put("professional_roles", buildJsonArray {
                position.professionalRoles.forEach { role -> add(buildJsonObject { put("id", role.id) }) }
            })
        }
    }
}
