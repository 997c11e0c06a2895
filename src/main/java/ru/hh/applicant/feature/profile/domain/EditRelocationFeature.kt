/*
 * Holds an editable copy of the profile's relocation in an MVICore actor-reducer loop. Intents
 * from the sheet and from the bootstrapper become effects, the reducer folds those effects into
 * State, and Told effects are published as news. The bootstrapper merges three sources on the main
 * scheduler: the relocation types (a failed load becomes an empty list), regions from
 * AddRelocationRegionResultPublisher, and profile updates. Added regions are appended and
 * deduplicated by id, and the earlier entry is kept, so adding regions with ids 1 and 2 to a list
 * holding id 1 yields ids 1 and 2. State.initial is the baseline for isChanged and moves only when
 * a save succeeds.
 */
package ru.hh.applicant.feature.profile.domain

import app.result.ApplicantInfoState
import app.result.UpdateResult
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import relocation_options.EditRelocationOption
import ru.hh.applicant.feature.profile.domain.EditRelocationFeature.EditRelocationIntent
import ru.hh.applicant.feature.profile.domain.EditRelocationFeature.EditRelocationNews
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.relocation.Relocation
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The profile's relocation being edited: its kind, chosen among the relocation types, and its
 * regions, added from the region select and taken off one by one. Saving sends it to the profile;
 * leaving with changes asks first.
 */
@InjectConstructor
class EditRelocationFeature(
    deps: ProfileDependencies,
    resultPublisher: AddRelocationRegionResultPublisher,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<EditRelocationIntent, EditRelocationFeature.Effect, EditRelocationFeature.State, EditRelocationNews>(
    initialState = (deps.getProfile()?.relocationField?.fieldValue ?: Relocation(RelocationType.NO_RELOCATION, emptyList()))
        .let { relocation -> State(initial = relocation, relocation = relocation) },
    bootstrapper = {
        Observable.merge(
            deps.loadRelocationTypes().toObservable().map<EditRelocationIntent>(EditRelocationIntent::TypesLoaded)
                .onErrorReturnItem(EditRelocationIntent.TypesLoaded(emptyList())),
            resultPublisher.asObservable().map(EditRelocationIntent::AreasAdded),
            deps.observeProfileUpdates().map(EditRelocationIntent::SaveResult),
        ).observeOn(schedulers.mainScheduler())
    },
    actor = { state, intent ->
        when (intent) {
            is EditRelocationIntent.TypesLoaded -> Observable.just(Effect.TypesLoaded(intent.types))
            is EditRelocationIntent.AreasAdded -> Observable.just(
                Effect.Changed(state.relocation.copy(areaList = (state.relocation.areaList + intent.areas).distinctBy(Area::id)))
            )
            is EditRelocationIntent.SelectRegion -> Observable.just(
                Effect.Changed(state.relocation.copy(areaList = state.relocation.areaList.filterNot { it.name == intent.regionId }))
            )
            is EditRelocationIntent.ToggleItemSelection -> Observable.fromIterable(
                state.types.filter { intent.newValue && it.name == intent.itemId }.map { Effect.Changed(state.relocation.copy(type = it)) }
            )
            // With no change this goes back at once; with changes only the alert is shown and
            // nothing is left yet.
            EditRelocationIntent.RequestInitialLoad -> Observable.just(
                Effect.Told(if (state.isChanged) EditRelocationNews.ShowAlert else EditRelocationNews.GoBack)
            )
            is EditRelocationIntent.SaveRelocation -> save(deps, state, closeAfterSave = intent.fromAlert)
            // Unlike SaveRelocation, this always closes once the save succeeds.
            EditRelocationIntent.SubmitChanges -> save(deps, state, closeAfterSave = true)
            // Changed(initial) comes first, so the state is reverted (isChanged false) before
            // GoBack is published.
            EditRelocationIntent.CancelEditing -> Observable.just(Effect.Changed(state.initial), Effect.Told(EditRelocationNews.GoBack))
            is EditRelocationIntent.SaveResult -> when {
                // Profile updates arrive for saves made anywhere. A result counts only while this
                // feature's own save is pending. Saved and SaveFailed both clear isSaving, so any
                // later update is dropped.
                !state.isSaving -> Observable.empty()
                // The edits and the baseline stay as they were, so isChanged stays true and the
                // user can save again.
                intent.result is UpdateResult.Error -> Observable.just(Effect.SaveFailed, Effect.Told(EditRelocationNews.ShowError))
                // closeAfterSave was stored by the Saving effect of this same save. Saved is
                // reduced first, so the baseline has already moved when the news goes out.
                state.closeAfterSave -> Observable.just(Effect.Saved, Effect.Told(EditRelocationNews.Saved), Effect.Told(EditRelocationNews.GoBack))
                else -> Observable.just(Effect.Saved, Effect.Told(EditRelocationNews.Saved))
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.TypesLoaded -> state.copy(types = effect.types)
            is Effect.Changed -> state.copy(relocation = effect.relocation)
            is Effect.Saving -> state.copy(isSaving = true, closeAfterSave = effect.closeAfterSave)
            // The saved relocation becomes the new baseline, so isChanged turns false.
            Effect.Saved -> state.copy(initial = state.relocation, isSaving = false)
            // Only the saving flag is cleared; the unsaved edits remain.
            Effect.SaveFailed -> state.copy(isSaving = false)
            is Effect.Told -> state
        }
    },
    newsPublisher = { _, effect, _ -> (effect as? Effect.Told)?.news },
) {

    // initial is what a save last stored (at first, the profile's value); relocation is the edited
    // copy. types stays empty until loaded, and options is empty until then too.
    data class State(
        val initial: Relocation,
        val relocation: Relocation,
        val types: List<RelocationType> = emptyList(),
        val isSaving: Boolean = false,
        val closeAfterSave: Boolean = false,
    ) {
        /**
         * Drives both the alert on back and onFirstAttachPredicate.
         */
        val isChanged: Boolean
            get() = relocation != initial

        /**
         * One option per loaded type, checked when its id matches the current type's id. For
         * example, types with ids a and b and a current type b give a unchecked and b checked.
         */
        val options: List<EditRelocationOption>
            get() = types.map { EditRelocationOption(id = it.id, title = it.name, checked = it.id == relocation.type.id) }

        /**
         * Inputs are locked while a save is pending.
         */
        val isEditable: Boolean
            get() = !isSaving

        /** Whether the sheet may be swiped or pressed away: nothing is left unsaved. */
        val onFirstAttachPredicate: Boolean
            get() = !isChanged
    }

    sealed interface EditRelocationIntent {
        /** The sheet's back: it goes back, or asks first when something changed. */
        object RequestInitialLoad : EditRelocationIntent
        /** A chosen region taken off the relocation, by the name the sheet shows. */
        data class SelectRegion(val regionId: String) : EditRelocationIntent
        /** A kind's card checked or unchecked; its id is the kind's name, as the sheet's cards are made. */
        data class ToggleItemSelection(val itemId: String, val newValue: Boolean) : EditRelocationIntent
        /**
         * fromAlert decides whether the sheet closes after a successful save, and whether the
         * saved profile asks for the root snackbar.
         */
        data class SaveRelocation(val fromAlert: Boolean) : EditRelocationIntent
        /** Saves and leaves. */
        object SubmitChanges : EditRelocationIntent
        /** Drops the changes and leaves. */
        object CancelEditing : EditRelocationIntent
        /**
         * Sent only by the bootstrapper.
         */
        data class TypesLoaded(val types: List<RelocationType>) : EditRelocationIntent
        /**
         * Sent only by the bootstrapper, from the region select's results.
         */
        data class AreasAdded(val areas: List<Area>) : EditRelocationIntent
        /**
         * Sent only by the bootstrapper, for every profile update.
         */
        data class SaveResult(val result: UpdateResult) : EditRelocationIntent
    }

    // Each effect changes State except Told, which only carries news out.
    sealed interface Effect {
        data class TypesLoaded(val types: List<RelocationType>) : Effect
        data class Changed(val relocation: Relocation) : Effect
        /**
         * Stores whether to close, so the later SaveResult can tell.
         */
        data class Saving(val closeAfterSave: Boolean) : Effect
        object Saved : Effect
        object SaveFailed : Effect
        data class Told(val news: EditRelocationNews) : Effect
    }

    // One-shot events for the view; State never holds them.
    sealed interface EditRelocationNews {
        object Saved : EditRelocationNews
        object GoBack : EditRelocationNews
        object ShowError : EditRelocationNews
        object ShowAlert : EditRelocationNews
    }

    private companion object {
        /**
         * Emits Saving, and only when that one-item stream completes does it call saveProfile. The
         * reducer therefore sets isSaving before the request starts. The answer returns through
         * observeProfileUpdates as SaveResult.
         */
        fun save(deps: ProfileDependencies, state: State, closeAfterSave: Boolean): Observable<Effect> =
            Observable.just<Effect>(Effect.Saving(closeAfterSave)).doOnComplete {
                // The root snackbar is requested exactly when the sheet closes after the save.
                deps.saveProfile(ApplicantInfoState.RelocationInfo(state.relocation, shouldShowRootSnackbar = closeAfterSave))
            }
    }
}
