/*
 * Keeps a resume being built step by step in an MVICore feature. Wishes go to ActorImpl, which
 * returns effects; ReducerImpl folds each effect into State, and NewsPublisherImpl turns effects
 * into news for the wizard. Init supplies the resume, its saved copy and the conditions, and until
 * it arrives both copies are empty. A successful save moves defaultState forward, so the next diff
 * starts from it.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import app.position.profile.PositionAndProfessionalRoles
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import retrofit2.HttpException
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The resume the builder edits: each edit changes it and tells the wizard; a save sends to the
 * server what changed since the last save (a new resume is made there at its first save), a mock save lets the wizard go on without sending
 * anything (the changes wait for the next save), and a resume the server no longer holds ends
 * the editing.
 */
class ResumeProfileEditFeature(
    actor: ActorImpl,
    reducer: ReducerImpl,
    newsPublisher: NewsPublisherImpl,
) : ActorReducerFeature<ResumeProfileEditFeature.Wish, ResumeProfileEditFeature.Effect, ResumeProfileEditFeature.State, ResumeProfileEditFeature.News>(
    initialState = State(),
    actor = actor,
    reducer = reducer,
    newsPublisher = newsPublisher,
) {

    /** [resume] as edited, [defaultState] as the server last saved it, and what the server allows in its fields. */
    data class State(
        val resume: FullResumeInfo = FullResumeInfo.Empty,
        val defaultState: FullResumeInfo = FullResumeInfo.Empty,
        val conditions: ResumeConditions = ResumeConditions.empty,
    ) {
        /** The resume as edited, as the steps read it. */
        val fullResumeInfo: FullResumeInfo get() = resume

        /** The position and roles the resume held when the editing began, or null without roles. */
        val initialRoles: PositionAndProfessionalRoles?
            get() = defaultState.positionInfo.takeIf { it.professionalRoles.isNotEmpty() }
                ?.let { PositionAndProfessionalRoles(it.title, it.professionalRoles) }
    }

    /**
     * Init replaces the whole state; Edit passes a function that the actor applies to the resume
     * it currently holds.
     */
    sealed interface Wish {
        data class Init(val resume: FullResumeInfo, val defaultState: FullResumeInfo, val conditions: ResumeConditions) : Wish
        data object Save : Wish
        data object MockSave : Wish
        data class Edit(val editAction: (FullResumeInfo) -> FullResumeInfo) : Wish
    }

    sealed interface Effect {
        data class Initialized(val state: State) : Effect
        data class Edited(val resume: FullResumeInfo) : Effect
        data class Saved(val resume: FullResumeInfo) : Effect
        data object MockSaved : Effect
        data class SaveFailed(val error: Throwable) : Effect
        data object ResumeGone : Effect
    }

    /**
     * Updated follows each edit, Saved follows a real or mock save, and Failed carries the error.
     */
    sealed interface News {
        data class Updated(val resume: FullResumeInfo) : News
        data object Saved : News
        data class Failed(val error: Throwable) : News
        data object Dismissed : News
    }

    @InjectConstructor
    class ActorImpl(
        private val api: ResumeNetworkApi,
        private val schedulers: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {

        /**
         * Every wish except Save answers at once with a single effect and no scheduling; only Save
         * does network work.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.Init -> Observable.just(Effect.Initialized(State(wish.resume, wish.defaultState, wish.conditions)))
            is Wish.Edit -> Observable.just(Effect.Edited(wish.editAction(state.resume)))
            is Wish.MockSave -> Observable.just(Effect.MockSaved)
            is Wish.Save -> save(state)
        }

        private fun save(state: State): Observable<Effect> {
            // The diff is taken first, so a new resume is also created with just the fields that
            // differ from defaultState.
            val changes = changes(state.defaultState, state.resume)
            // An empty id means the server has no resume yet, so the first save creates one
            // instead of updating.
            if (state.resume.id.isEmpty()) return create(state.resume, changes)
            // When nothing changed, Saved is emitted without a request, for example on a second
            // save with no edits in between.
            if (changes.isEmpty()) return Observable.just(Effect.Saved(state.resume))
            // Saved carries the resume as it was when the save began, so edits made while the
            // request runs stay in the next diff. A 404 becomes ResumeGone, any other error
            // becomes SaveFailed, and the stream never errors into the feature.
            return api.updateResume(state.resume.id, changes)
                .andThen(Observable.just<Effect>(Effect.Saved(state.resume)))
                .onErrorReturn { error ->
                    if (error is HttpException && error.code() == HTTP_NOT_FOUND) Effect.ResumeGone else Effect.SaveFailed(error)
                }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        }

        /** A new resume is made on the server with what its steps gave so far, and goes on under the id it got. */
        private fun create(resume: FullResumeInfo, fields: JsonObject): Observable<Effect> =
            api.createResume(fields)
                .map { answer -> resume.copy(id = answer[ID]?.jsonPrimitive?.content.orEmpty()) }
                .flatMapObservable { created -> Observable.just<Effect>(Effect.Edited(created), Effect.Saved(created)) }
                .onErrorReturn { error -> Effect.SaveFailed(error) }
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())

        /** The fields the server is sent: those changed from [saved] to [edited]. */
        private fun changes(saved: FullResumeInfo, edited: FullResumeInfo): JsonObject = buildJsonObject {
            // The position title wins: if it changed, it is sent even when the resume title
            // changed too. The resume title is sent only when the position title is unchanged.
            val title = edited.positionInfo.title.takeIf { it != saved.positionInfo.title }
                ?: edited.title.takeIf { it != saved.title }
            title?.let { put("title", it) }
            val salary = edited.positionInfo.salary
            // A salary is sent only when it is present and different, so going from a salary to
            // null adds nothing.
            if (salary != null && salary != saved.positionInfo.salary) {
                put("salary", buildJsonObject {
                    put("amount", salary.amount)
                    put("currency", salary.currencyCode)
                })
            }
            // Roles are compared as whole lists and, if different, all are sent by id; an empty
            // list sends an empty array.
            if (edited.positionInfo.professionalRoles != saved.positionInfo.professionalRoles) {
                put("professional_roles", buildJsonArray {
                    edited.positionInfo.professionalRoles.forEach { role -> add(buildJsonObject { put("id", role.id) }) }
                })
            }
            val level = edited.education.educationLevel
            val primary = edited.education.primary
            // The education object appears when the level or the primary list changed, and holds
            // only the changed part; a new level alone sends just level.id.
            if (level != saved.education.educationLevel || primary != saved.education.primary) {
                put("education", buildJsonObject {
                    if (level != saved.education.educationLevel) put("level", buildJsonObject { put("id", level.id) })
                    if (primary != saved.education.primary) {
                        put("primary", buildJsonArray {
                            // A changed primary list is sent whole, each item with name,
                            // organization, result and year.
                            primary.forEach { item ->
                                add(buildJsonObject {
                                    put("name", item.name)
                                    put("organization", item.organization)
                                    put("result", item.result)
                                    put("year", item.year)
                                })
                            }
                        })
                    }
                })
            }
        }

        /**
         * HTTP_NOT_FOUND is checked only on updates, since creation errors all become SaveFailed.
         * A missing ID in the create answer leaves the id empty, so the next save creates again.
         */
        private companion object {
            const val HTTP_NOT_FOUND = 404
            const val ID = "id"
        }
    }

    @InjectConstructor
    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Saved is the only effect that moves defaultState, which makes later diffs relative to
         * the last successful save.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.Initialized -> effect.state
            is Effect.Edited -> state.copy(resume = effect.resume)
            is Effect.Saved -> state.copy(defaultState = effect.resume)
            is Effect.MockSaved,
            is Effect.SaveFailed,
            is Effect.ResumeGone -> state
        }
    }

    @InjectConstructor
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * A first save emits Edited then Saved, so the wizard sees Updated with the new id before
         * Saved; Initialized publishes nothing.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is Effect.Initialized -> null
            is Effect.Edited -> News.Updated(effect.resume)
            is Effect.Saved,
            is Effect.MockSaved -> News.Saved
            is Effect.SaveFailed -> News.Failed(effect.error)
            is Effect.ResumeGone -> News.Dismissed
        }
    }
}
