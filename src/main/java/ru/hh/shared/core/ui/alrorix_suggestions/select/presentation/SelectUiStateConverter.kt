/*
 * Turns the select feature's state into the UI state the select sheet shows, choosing a loading,
 * error or data layout from the items resource. For loaded items, convert reads the selected ids
 * once. Their count drives both the apply button and the selected-count text, and the same id list
 * sets each item's checked and enabled flags. Select type, button container and apply-button rule
 * come from the injected SelectParams, and count-dependent parts come from the SelectDelegate.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectErrorSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import resource.Resource
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.model.SelectUiState

import toothpick.InjectConstructor

@InjectConstructor
class SelectUiStateConverter(
    private val delegate: SelectDelegate,
    private val params: SelectParams,
) {
    /**
     * Empty and Loading both show the loading layout, so the list appears only for a Success. A
     * null query becomes an empty string. When the selected items hold no data, the selected id
     * list is empty and the count passed on is zero.
     */
    fun convert(state: SelectFeature.State) = SelectUiState(
        query = state.query.orEmpty(),
        spec = when (val resource = state.items) {
            is Resource.Empty,
            is Resource.Loading,
            -> SelectSpec.Loading
            is Resource.Failure -> createErrorSpec()
            is Resource.Success -> createSelectSpec(
                featureSelectItems = resource,
                selectedIds = state.selectedItems.data.orEmpty().map { it.id },
                maxSelectionReached = state.maxSelectionReached
            )

        }
    )

    /**
     * A navigation bar spec set in the params wins, and the delegate's default is used only when
     * it is null.
     */
    fun createNavigationBarSpec(): SuggestNavigationBarSpec {
        return params.customNavigationBarSpec ?: delegate.defaultNavigationBarSpec()
    }

    private fun createSelectSpec(
        featureSelectItems: Resource.Success<List<ShortSelectItem>>,
        selectedIds: List<String>,
        maxSelectionReached: Boolean,
    ): SelectSpec.Data<SelectItemData> {
        return SelectSpec.Data(
            selectType = when (params.selectType) {
                is SelectParams.SelectType.Checkbox -> SelectSpec.Data.SelectType.Checkbox
                is SelectParams.SelectType.Label -> SelectSpec.Data.SelectType.Label
                is SelectParams.SelectType.Radio -> SelectSpec.Data.SelectType.Radio
            },
            selectItems = mapSelectItems(
                featureSelectItems = featureSelectItems,
                selectedIds = selectedIds,
                maxSelectionReached = maxSelectionReached
            ),
            buttonFloatingContainerSpec = params.buttonFloatingContainerSpec,
            buttonSpec = createButtonSpec(params, selectedIds.size),
            selectAllState = delegate.selectedCountText(selectedIds.size)
        )
    }

    /**
     * Multiple selection always asks the delegate for an apply button. Single selection gets one
     * only under the ButtonApply rule. The count passed in is the number of selected ids, for
     * example 2 for ["a", "b"].
     */
    private fun createButtonSpec(selectParams: SelectParams, selectedIdsSize: Int) =
        when (val selectType = selectParams.selectType) {
            is SelectParams.SelectMode.Single -> selectType.applyButtonSpec(selectedIdsSize)
            is SelectParams.SelectMode.Multiple -> delegate.applyButton(selectedIdsSize)
        }

    /**
     * Any rule other than ButtonApply yields null, so single-choice lists under such a rule render
     * without an apply button.
     */
    private fun SelectParams.SelectMode.Single.applyButtonSpec(selectedIdsSize: Int): ButtonSpec? {
        return if (appliedRule == SelectParams.SelectMode.Single.AppliedRule.ButtonApply) {
            delegate.applyButton(selectedIdsSize)
        } else {
            null
        }
    }

    /**
     * The error layout does not depend on the failure. Its title, description and button label are
     * fixed resources, and its button carries the theme's error icon.
     */
    private fun createErrorSpec() = SelectSpec.Error(
        errorSpec = SelectErrorSpec(
            titleSpec = TitleSpec(
                title = TitleSpec.TitleText(TextRes.fromRes(StringIds.titleRes)),
                description = TitleSpec.TitleText(TextRes.fromRes(StringIds.subtitleRes)),
                size = TitleSpec.Size.Medium,
                alignment = TitleSpec.TitleAlignment.Center,
            ),
            buttonState = ButtonSpec.State(
                label = TextRes.fromRes(StringIds.buttonRes),
                icon = AlrorixTheme.icons.errorIconRes,
            ),
            buttonStyle = ButtonSpec.Style.Accent,
            buttonSize = ButtonSpec.Size.Medium,
        )
    )

    /**
     * Maps each entry one to one and keeps the order of the loaded list. Sections keep their own
     * enabled flag and are not affected by the selection limit.
     */
    private fun mapSelectItems(
        featureSelectItems: Resource.Success<List<ShortSelectItem>>,
        selectedIds: List<String>,
        maxSelectionReached: Boolean,
    ) = featureSelectItems.value.map {
        when (it) {
            is ShortSelectItem.Item -> {
                // Checked comes only from the selected ids, not from the item. For example, with
                // ids ["a", "b"] and the limit reached, item "a" is checked and enabled, while
                // item "c" is disabled even if its own flag is true.
                val isSelected = selectedIds.contains(it.model.id)
                val id = it.model.id
                SelectItem.Data(
                    id = id,
                    // once the selection limit is reached only the selected items stay enabled
                    enabled = if(maxSelectionReached) isSelected else it.isEnabled,
                    dataModel = it.model,
                    checked = isSelected,
                    cellSpec = it.cellSpec,
                )
            }

            is ShortSelectItem.Section -> SelectItem.Section(
                id = it.id,
                enabled = it.isEnabled,
                text = it.text,
            )
        }
    }
}
