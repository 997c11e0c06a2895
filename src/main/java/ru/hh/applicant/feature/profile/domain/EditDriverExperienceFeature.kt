/*
 * An MVICore ActorReducerFeature: the actor turns each intent into effects, the reducer folds them
 * into State, and Told effects come out as news. The state starts from the profile that
 * ProfileDependencies holds. The bootstrapper feeds in, as intents, the dictionary's licence types
 * (an empty list if that load fails) and every profile update result. Save only marks the state
 * pending and starts the save, and its outcome comes back later as a SaveResult.
 */
package ru.hh.applicant.feature.profile.domain

import app.result.ApplicantInfoState
import app.result.UpdateResult
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature.EditDriverExperienceIntent
import ru.hh.applicant.feature.profile.domain.EditDriverExperienceFeature.EditDriverExperienceNews
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The profile's driving experience being edited: a vehicle of one's own and the driver licence
 * categories, checked among the categories of the dictionary. Saving sends them to the profile;
 * leaving with changes asks first.
 */
@InjectConstructor
class EditDriverExperienceFeature(
    deps: ProfileDependencies,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<EditDriverExperienceIntent, EditDriverExperienceFeature.Effect, EditDriverExperienceFeature.State, EditDriverExperienceNews>(
    initialState = deps.getProfile().let { profile ->
        val experience = Experience(
            hasVehicle = profile?.hasVehicleField?.fieldValue == true,
            licenses = profile?.driverLicenseTypeField?.fieldValue.orEmpty(),
        )
        /**
         * Initial and current start equal, so isChanged is false until an edit. With no profile
         * there is no vehicle and no licences.
         */
        State(initial = experience, experience = experience)
    },
    bootstrapper = {
        Observable.merge(
            deps.loadDriverLicenseTypes().toObservable()
                .map<EditDriverExperienceIntent> { types -> EditDriverExperienceIntent.TypesLoaded(types.map { it.id }) }
                .onErrorReturnItem(EditDriverExperienceIntent.TypesLoaded(emptyList())),
            deps.observeProfileUpdates().map(EditDriverExperienceIntent::SaveResult),
        ).observeOn(schedulers.mainScheduler())
    },
    actor = { state, intent ->
        when (intent) {
            is EditDriverExperienceIntent.TypesLoaded -> Observable.just(Effect.TypesLoaded(intent.types))
            is EditDriverExperienceIntent.ToggleVehicle -> Observable.just(
                Effect.Changed(state.experience.copy(hasVehicle = intent.checked))
            )
            is EditDriverExperienceIntent.ToggleLicense -> Observable.just(
                Effect.Changed(
                    state.experience.copy(
                        licenses = if (intent.checked) {
                            // Kept in the dictionary's order.
                            state.driverLicenseTypes.filter { it in state.experience.licenses || it == intent.license }
                        } else {
                            // Checking, in the branch above, rebuilds the list from
                            // driverLicenseTypes in the dictionary's order and drops anything not
                            // among them. For example, types [A, B, C] with licences [C] and
                            // checking A give [A, C], while before the types load, checking
                            // anything empties the list. Unchecking just removes the category.
                            state.experience.licenses - intent.license
                        }
                    )
                )
            )
            // Back changes nothing itself: it tells ShowAlert when experience differs from
            // initial, and GoBack otherwise.
            EditDriverExperienceIntent.Back -> Observable.just(
                Effect.Told(if (state.isChanged) EditDriverExperienceNews.ShowAlert else EditDriverExperienceNews.GoBack)
            )
            is EditDriverExperienceIntent.Save -> Observable.just<Effect>(Effect.Saving(intent.closeAfterSave)).doOnComplete {
                // Runs once Saving has been emitted, with the experience of the state this Save
                // saw. closeAfterSave also sets shouldShowRootSnackbar.
                deps.saveProfile(
                    ApplicantInfoState.DriverExperience(
                        hasVehicle = state.experience.hasVehicle,
                        driverLicenses = state.experience.licenses,
                        shouldShowRootSnackbar = intent.closeAfterSave,
                    )
                )
            }
            // Restores the initial experience before leaving, so no unsaved edit stays in the
            // state.
            EditDriverExperienceIntent.CancelEditing -> Observable.just(Effect.Changed(state.initial), Effect.Told(EditDriverExperienceNews.GoBack))
            is EditDriverExperienceIntent.SaveResult -> when {
                // Update results that arrive while nothing is pending are dropped. While a save is
                // pending, any result is taken as that save's outcome.
                !state.isPending -> Observable.empty()
                intent.result is UpdateResult.Error -> Observable.just(Effect.SaveFailed, Effect.Told(EditDriverExperienceNews.ShowError))
                // After a success the sheet goes back only if the Save asked to close.
                state.closeAfterSave -> Observable.just(Effect.Saved, Effect.Told(EditDriverExperienceNews.GoBack))
                else -> Observable.just(Effect.Saved)
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.TypesLoaded -> state.copy(driverLicenseTypes = effect.types)
            is Effect.Changed -> state.copy(experience = effect.experience)
            is Effect.Saving -> state.copy(isPending = true, closeAfterSave = effect.closeAfterSave)
            // The saved experience becomes the new initial, so isChanged turns false.
            Effect.Saved -> state.copy(initial = state.experience, isPending = false)
            // Only the pending flag clears, so the edit stays unsaved and still counts as changed.
            Effect.SaveFailed -> state.copy(isPending = false)
            is Effect.Told -> state
        }
    },
    newsPublisher = { _, effect, _ -> (effect as? Effect.Told)?.news },
) {

    data class Experience(
        val hasVehicle: Boolean,
        val licenses: List<String>,
    )

    data class State(
        val initial: Experience,
        val experience: Experience,
        val driverLicenseTypes: List<String> = emptyList(),
        val isPending: Boolean = false,
        val closeAfterSave: Boolean = false,
    ) {
        val hasVehicle: Boolean
            get() = experience.hasVehicle

        val selectedDriverLicenseTypes: List<String>
            get() = experience.licenses

        /**
         * This is plain equality, list order included. For example, with initial licences [C, A]
         * and types [A, B, C], unchecking and rechecking C gives [A, C], which counts as changed.
         */
        val isChanged: Boolean
            get() = experience != initial
    }

    sealed interface EditDriverExperienceIntent {
        data class TypesLoaded(val types: List<String>) : EditDriverExperienceIntent
        data class ToggleVehicle(val checked: Boolean) : EditDriverExperienceIntent
        data class ToggleLicense(val license: String, val checked: Boolean) : EditDriverExperienceIntent
        /** The sheet's back: it goes back, or asks first when something changed. */
        object Back : EditDriverExperienceIntent
        data class Save(val closeAfterSave: Boolean) : EditDriverExperienceIntent
        /** Drops the changes and leaves. */
        object CancelEditing : EditDriverExperienceIntent
        data class SaveResult(val result: UpdateResult) : EditDriverExperienceIntent
    }

    sealed interface Effect {
        data class TypesLoaded(val types: List<String>) : Effect
        data class Changed(val experience: Experience) : Effect
        data class Saving(val closeAfterSave: Boolean) : Effect
        object Saved : Effect
        object SaveFailed : Effect
        data class Told(val news: EditDriverExperienceNews) : Effect
    }

    sealed interface EditDriverExperienceNews {
        object GoBack : EditDriverExperienceNews
        object ShowError : EditDriverExperienceNews
        object ShowAlert : EditDriverExperienceNews
    }
}
