/*
 * Sends analytics for the profile bottom sheet that adds or edits a foreign language. The sheet
 * mode in params.type picks both the hhtm context handed to the ScreenAnalytics base at
 * construction and the name of the save event, so each instance reports for one mode only. Saving
 * goes out as a form submit and deleting as a button click, and both carry the same language and
 * level parameters built from the item.
 */
package ru.hh.applicant.feature.profile.analytics

import androidx.compose.runtime.Stable
import maps.mapOfNotNull
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetParams
import ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language.EditAdditionalLanguageBottomSheetType
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.model.language.LanguageItem
import toothpick.InjectConstructor

/**
 * The hhtm source is worked out from params inside the superclass constructor call, where no
 * instance member can be used yet, so it comes from a nested object rather than a method of this
 * class.
 */
@InjectConstructor
@Stable
class EditAdditionalLanguageBottomSheetAnalytics(
    private val params: EditAdditionalLanguageBottomSheetParams,
) : ScreenAnalytics(hhtmSource = HhtmContextResolver.resolveContext(params)) {

    /**
     * For example, type EDIT sends "profile_language_foreign_edit". Both this when and the one in
     * resolveContext are exhaustive expressions over the enum, so a new type constant will not
     * compile until it is mapped in both places.
     */
    fun sendSaveEvent(languageItem: LanguageItem?) {
        val eventName = when (params.type) {
            EditAdditionalLanguageBottomSheetType.EDIT -> EVENT_SAVE_EDIT
            EditAdditionalLanguageBottomSheetType.ADD -> EVENT_SAVE_ADD
        }
        sendFormSubmit(
            eventName = eventName,
            additionalParams = buildLanguageParams(languageItem),
        )
    }

    /**
     * The delete event has the same name for ADD and EDIT, so only the hhtm context tells the two
     * modes apart.
     */
    fun sendDeleteEvent(languageItem: LanguageItem?) {
        sendButtonClick(
            buttonName = EVENT_DELETE,
            params = buildLanguageParams(languageItem),
        )
    }

    /**
     * With a null item both values are null, and an item without a level gives a null "level"
     * only; these values are passed to mapOfNotNull as they are.
     */
    private fun buildLanguageParams(languageItem: LanguageItem?): Map<String, String> {
        return mapOfNotNull(
            "language" to languageItem?.name,
            "level" to languageItem?.level?.name,
        )
    }

    companion object {
        private const val EVENT_SAVE_EDIT = "profile_language_foreign_edit"
        private const val EVENT_SAVE_ADD = "profile_language_foreign_add"
        private const val EVENT_DELETE = "profile_language_foreign_delete"
    }

    private object HhtmContextResolver {
        fun resolveContext(params: EditAdditionalLanguageBottomSheetParams): HhtmContext {
            return when (params.type) {
                EditAdditionalLanguageBottomSheetType.EDIT -> HhtmContext.PROFILE_LANGUAGE_FOREIGN_EDIT
                EditAdditionalLanguageBottomSheetType.ADD -> HhtmContext.PROFILE_LANGUAGE_FOREIGN_ADD
            }
        }
    }
}
