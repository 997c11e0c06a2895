/*
 * An MVICore ActorReducerFeature for one additional language: the actor turns wishes into effects,
 * the reducer keeps the chosen language in currentLanguage, and Told effects become news that open
 * the pickers or close the sheet. The state is taken once from the profile's languages and the
 * sheet params, and the bootstrapper closes the sheet at once when the id to edit is not among
 * them. Add, Edit and Delete each build a new list from that starting list and save it through
 * ProfileDependencies without emitting an effect.
 */
package ru.hh.applicant.feature.profile.domain

import app.result.ApplicantInfoState
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature.Effect
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature.News
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature.State
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature.Wish
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetParams
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetType
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.model.EditAdditionalLanguageType
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.language.LanguageLevel
import toothpick.InjectConstructor

/**
 * An additional language of the profile being added or edited: the language and its level, chosen
 * on their selects; adding, editing or deleting sends the profile's languages with the change.
 */
@InjectConstructor
class EditLanguagesFeature(
    deps: ProfileDependencies,
    params: EditAdditionalLanguageBottomSheetParams,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = deps.getProfile()?.languageField?.fieldValue.orEmpty().let { languages ->
        State(
            languages = languages,
            editedId = params.languageId,
            currentLanguage = languages.firstOrNull { it.id == params.languageId },
            isEditMode = params.type == EditAdditionalLanguageBottomSheetType.ADD,
        )
    },
    bootstrapper = {
        // A language to edit that the profile doesn't hold: there is nothing to show.
        if (params.type == EditAdditionalLanguageBottomSheetType.EDIT && deps.getProfile()?.languageField?.fieldValue.orEmpty().none { it.id == params.languageId }) {
            // Sent as a wish right at start, it reaches the actor and comes out as Close news.
            Observable.just(Wish.CloseRequested)
        } else {
            Observable.empty()
        }
    },
    actor = { state, wish ->
        when (wish) {
            is Wish.Action.TypeSelected -> Observable.just(
                Effect.Told(
                    when (wish.type) {
                        // The language picker preselects the current language and gets the ids of
                        // every other profile language. For example, a profile with [en, de] while
                        // editing en gives en preselected and [de]. With no current language, an
                        // empty string is subtracted, which leaves all the ids.
                        EditAdditionalLanguageType.EDIT_LANGUAGE -> News.ShowLanguagePicker(
                            preselectedId = state.currentLanguage?.id.orEmpty(),
                            filterableIds = state.languages.map { it.id } - state.currentLanguage?.id.orEmpty(),
                        )
                        // The level picker preselects the current level's id, or an empty string
                        // when no level is chosen.
                        EditAdditionalLanguageType.EDIT_LANGUAGE_LEVEL -> News.ShowLevelPicker(state.currentLanguage?.level?.id.orEmpty())
                    }
                )
            )
            is Action.Language.Select -> Observable.just(
                Effect.Changed(LanguageItem(wish.id, wish.name, state.currentLanguage?.level ?: LanguageLevel("", "")))
            )
            is Action.Level.Select -> Observable.just(
                Effect.Changed(state.currentLanguage?.copy(level = wish.level) ?: LanguageItem("", "", wish.level))
            )
            Wish.EditClick -> Observable.just(Effect.EditStarted)
            // An incomplete or missing language adds nothing, yet the unchanged list is still
            // saved.
            Wish.Action.Add -> save(deps, state) { languages -> languages + listOfNotNull(state.currentLanguage?.takeIf { State.isComplete(it) }) }
            // Only the entry with editedId is swapped, and only for a complete current language;
            // otherwise it stays as it was.
            Wish.Action.Edit -> save(deps, state) { languages ->
                languages.map { if (it.id == state.editedId) state.currentLanguage?.takeIf { State.isComplete(it) } ?: it else it }
            }
            // With a null editedId no id matches, so the list is saved as it is.
            Wish.Action.Delete -> save(deps, state) { languages -> languages.filterNot { it.id == state.editedId } }
            Wish.CloseRequested -> Observable.just(Effect.Told(News.Close))
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.Changed -> state.copy(currentLanguage = effect.language)
            Effect.EditStarted -> state.copy(isEditMode = true)
            is Effect.Told -> state
        }
    },
    newsPublisher = { _, effect, _ -> (effect as? Effect.Told)?.news },
) {

    data class State(
        val languages: List<LanguageItem>,
        val editedId: String?,
        val currentLanguage: LanguageItem?,
        val isEditMode: Boolean,
    ) {
        /**
         * Both the language id and the level id must be non-blank, so the empty placeholders made
         * by the select branches fail this check.
         */
        val canSave: Boolean
            get() = currentLanguage?.let { isComplete(it) } == true

        companion object {
            /** A language may be saved once both it and its level are chosen. */
            fun isComplete(language: LanguageItem): Boolean = language.id.isNotBlank() && language.level.id.isNotBlank()
        }
    }

    sealed interface Wish {
        sealed interface Action : Wish {
            data object Add : Action
            data object Edit : Action
            data object Delete : Action
            data class TypeSelected(val type: EditAdditionalLanguageType) : Action
        }

        /** Starts changing the edited language. */
        data object EditClick : Wish
        data object CloseRequested : Wish
    }

    /** What the language and level selects choose. */
    sealed interface Action : Wish {
        sealed interface Language : Action {
            /**
             * Keeps the level already chosen. Without one, the level is an empty placeholder, so
             * the language can't be saved until a level is picked.
             */
            data class Select(val id: String, val name: String) : Language
        }

        sealed interface Level : Action {
            /**
             * Replaces only the level of the current language. With no current language, the
             * language is an empty placeholder until one is chosen.
             */
            data class Select(val level: LanguageLevel) : Level
        }
    }

    sealed interface Effect {
        data class Changed(val language: LanguageItem) : Effect
        data object EditStarted : Effect
        data class Told(val news: News) : Effect
    }

    sealed interface News {
        data class ShowLanguagePicker(val preselectedId: String, val filterableIds: List<String>) : News
        data class ShowLevelPicker(val preselectedId: String) : News
        data object Close : News
    }

    private companion object {
        /**
         * The save runs inside fromCallable once the actor subscribes. Its result is discarded and
         * the stream completes empty, so saving produces no effect, state change or news.
         */
        fun save(deps: ProfileDependencies, state: State, change: (List<LanguageItem>) -> List<LanguageItem>): Observable<Effect> =
            Observable.fromCallable { deps.saveProfile(ApplicantInfoState.Languages(change(state.languages))) }
                .flatMap { Observable.empty<Effect>() }
    }
}
