/*
 * Turns the mentor filters feature state into MentorFiltersState and builds the parameters for the
 * purpose and category select screens. toViewState checks the filters dictionary first. Only when
 * the dictionary has loaded does buildContent resolve the draft's selected ids into names and turn
 * the mentor count resource into the apply button state. All texts come from the injected
 * ResourceSource, and the converter keeps no other state.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model

import button.ButtonState
import mentorfilters.FiltersDictionary
import mentorfilters.MentorFilterDraft
import res.PluralIds
import res.SelectIds
import res.StringIds
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.ui.base.CommonTextIds
import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorProfCategory
import ru.hh.applicant.feature.marketplace.mentor_list.domain.model.MentorPurpose
import ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi.MentorFiltersFeature
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.MultipleSimpleSelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SingleSimpleSelectParams
import toothpick.InjectConstructor

@InjectConstructor
class MentorFiltersUiConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * Needs a loaded dictionary to resolve names. Reset is enabled as soon as a purpose or at
     * least one category is chosen. A draft with no categories gives a null count instead of 0.
     */
    private fun buildContent(
        accessoryData: Resource.Success<FiltersDictionary>,
        mentorCount: Resource<Int>,
        draft: MentorFilterDraft,
    ): MentorFiltersState.Data = MentorFiltersState.Data(
        selectedPurpose = findPurposeName(draft.selectedPurpose, accessoryData.value.purposes),
        selectedProfCategories = joinProfCategoryNames(draft.selectedProfCategoryIds, accessoryData.value.profCategories),
        selectedProfCategoriesCount = draft.selectedProfCategoryIds.size.takeIf { it > 0 },
        buttonState = mentorCount.toButtonState(),
        resetIsEnabled = draft.selectedPurpose != null || draft.selectedProfCategoryIds.isNotEmpty(),
    )

    /**
     * While the count loads, the button has empty text and its loading flag set. Both Empty and
     * Failure fall back to the text without a count, so a failed count request still leaves a
     * labelled button.
     */
    private fun Resource<Int>.toButtonState(): ButtonState = when (this) {
        is Resource.Loading -> ButtonState(
            buttonText = "",
            loadingState = true,
        )
        is Resource.Success -> ButtonState(mentorCountText(value), false)
        is Resource.Empty,
        is Resource.Failure,
        -> ButtonState(resourceSource.getString(StringIds.buttonTextNoCount), false)
    }

    /**
     * A count of 0 gets its own string. Any other count uses the plural resource, with the count
     * passed both as the quantity and as the format argument, so 5 picks the matching plural form
     * and inserts 5.
     */
    private fun mentorCountText(mentorCount: Int): String {
        return if (mentorCount == 0) {
            resourceSource.getString(StringIds.buttonTextNoMentors)
        } else {
            resourceSource.getQuantityString(PluralIds.buttonTextMentorCount, mentorCount, mentorCount)
        }
    }

    /**
     * Keeps the draft's selection order and silently drops ids missing from the dictionary. For
     * example, ids [a, x] with only a known give just a's name, and two known ids give their names
     * joined by SPECIALIZATION_DIVIDER.
     */
    private fun joinProfCategoryNames(
        selectedProfCategoryIdList: List<String>,
        profCategoryList: List<MentorProfCategory>,
    ): String = selectedProfCategoryIdList
        .mapNotNull { selectedId -> profCategoryList.firstOrNull { it.id == selectedId }?.name }
        .joinToString(SPECIALIZATION_DIVIDER)

    /**
     * When no purpose matches the id, the result is an empty string instead of null.
     */
    private fun findPurposeName(
        purposeId: String?,
        purposeList: List<MentorPurpose>,
    ): String = purposeList.firstOrNull { it.id == purposeId }?.name.orEmpty()

    fun toViewState(
        state: MentorFiltersFeature.FeatureState,
    ): MentorFiltersState {
        // Only the dictionary decides which screen state is shown, so a pending mentor count never
        // blocks the content.
        return when (val data = state.filtersDictionary) {
            is Resource.Loading, is Resource.Empty -> {
                // An empty dictionary is shown as loading too.
                MentorFiltersState.Loading
            }

            is Resource.Failure -> {
                // Keeps the raw exception alongside its mapped placeholder.
                MentorFiltersState.Error(
                    error = data.exception,
                    alrorixError = PlaceholderMapper.fromError(data.exception),
                )
            }

            is Resource.Success -> {
                buildContent(data, state.mentorCount, state.draft)
            }
        }
    }

    /**
     * The fixed request code profCategoriesSelect identifies this select's result. The apply
     * button uses a plural resource, with separate text when nothing is selected.
     */
    fun createMultiSelectParams(
        items: List<SimpleSelectData>,
        selectedIds: List<String>,
        hhtmContext: HhtmContext,
    ): MultipleSimpleSelectParams {
        return MultipleSimpleSelectParams(
            requestCode = SelectIds.profCategoriesSelect,
            navbarText = TextRes.fromRes(StringIds.profCategoriesSelectTitle),
            applyButtonRes = MultipleSimpleSelectParams.ApplyButtonTextRes.Plurals(
                pluralsResId = PluralIds.profCategoriesApply,
                nothingSelectedText = TextRes.fromRes(StringIds.profCategoriesApplyDefault),
            ),
            showBackButton = true,
            resetButtonText = TextRes.fromRes(CommonTextIds.reset),
            items = items,
            selectedIds = selectedIds,
            hhtmContext = hhtmContext,
        )
    }

    /**
     * Radio-style single select under the purposeSelect request code. selectedId is null when no
     * purpose is chosen.
     */
    fun createSingleSelectParams(
        items: List<SimpleSelectData>,
        selectedId: String?,
        hhtmContext: HhtmContext,
    ): SingleSimpleSelectParams {
        return SingleSimpleSelectParams(
            requestCode = SelectIds.purposeSelect,
            selectType = SingleSimpleSelectParams.SingleSelectType.Radio,
            navbarText = TextRes.fromRes(StringIds.purposeSelectTitle),
            showCloseButton = true,
            resetButtonText = TextRes.fromRes(CommonTextIds.reset),
            items = items,
            selectedId = selectedId,
            hhtmContext = hhtmContext,
        )
    }

    companion object {
        /**
         * Placed between category names in the joined summary text.
         */
        private const val SPECIALIZATION_DIVIDER = " \u2022 "
    }
}
