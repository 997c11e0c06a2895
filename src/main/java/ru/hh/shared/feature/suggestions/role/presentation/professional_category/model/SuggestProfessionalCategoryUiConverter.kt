/*
 * Turns feature state into the category screen's UI state. An empty query lists categories as
 * chevron rows with an optional badge counting selected roles. Any other query collects the roles
 * that pass the search filter across all categories and renders them as single or multi choice
 * rows, depending on select mode. Empty outcomes get a placeholder row, and a role search with no
 * match shows the default roles under it. The save button exists only when role rows are present,
 * and its text, counter and enabled flag come from the initial params and the current selection.
 */
package ru.hh.shared.feature.suggestions.role.presentation.professional_category.model

import ui.cell.models.CellBadgeChevron
import cells.base.BaseCell
import professionalroles.createMultiRoleCell
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesSelectMode
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CheckBoxButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.ChevronButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.DisabledOrderEmptyCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.SingleChoiceCell
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.suggestions.role.domain.mvi.SuggestProfessionalRoleFeature
import ru.hh.shared.feature.suggestions.role.presentation.SuggestProfessionalSearchFilter
import ru.hh.shared.feature.suggestions.role.presentation.professional_role.model.SuggestProfessionalRoleCellConverter
import strings.SuggestRoleStrings
import titles.TitleModel
import toothpick.InjectConstructor

@InjectConstructor
class SuggestProfessionalCategoryUiConverter(
    private val resourceSource: ResourceSource,
    private val initParams: ProfessionalRolesParams,
    private val convertCells: SuggestProfessionalRoleCellConverter,
    private val searchFilter: SuggestProfessionalSearchFilter,
) {

    fun toUiState(
        state: SuggestProfessionalRoleFeature.State,
        clickListeners: CategoryClickListeners
    ): SuggestProfessionalCategoryUiState {
        // Only the category branch can come back empty, because both role converters prepend a
        // placeholder when nothing matched, so this fallback always uses the categories text.
        val items = buildItems(state, clickListeners).ifEmpty { listOf(emptyPlaceholder(false)) }

        val screenTitle = resourceSource.getString(
            when (state.selectMode) {
                ProfessionalRolesSelectMode.SINGLE -> SuggestRoleStrings.singleSelectTitle
                ProfessionalRolesSelectMode.MULTI -> SuggestRoleStrings.multiSelectTitle
            }
        )
        // The save button is kept only if some item is a CheckBoxButtonCell or SingleChoiceCell.
        // The last flag uses isNotBlank while buildItems checks isEmpty, so a query of two spaces
        // takes the search branch yet still yields false here.
        return SuggestProfessionalCategoryUiState(
            screenTitle,
            items,
            saveButtonState(
                state = state,
                isResultContainsRoles = items.any { it is CheckBoxButtonCell || it is SingleChoiceCell }
            ),
            state.query.isNotBlank()
        )
    }

    private fun buildItems(
        state: SuggestProfessionalRoleFeature.State,
        clickListeners: CategoryClickListeners
    ) = when {
        state.query.isEmpty() -> convertCategories(state, clickListeners)
        else -> searchRoles(state, state.query, clickListeners)
    }

    private fun searchRoles(
        state: SuggestProfessionalRoleFeature.State,
        query: String,
        clickListeners: CategoryClickListeners
    ): List<BaseCell> {
        // distinct drops a role that is listed in several categories, and the result ends up as a
        // set, empty when nothing matched. Being a set keeps the + below from duplicating
        // defaults: matches {A, B} plus defaults {B, C} give [A, B, C].
        val filteredResult = state.categories
            .flatMap { category ->
                category.roles.filter { role -> searchFilter.matches(role.name, query) }
            }
            .distinct()
            .ifEmpty { null }
            ?.toSet()
            .orEmpty()

        // Default roles are appended to a non-empty search result when configured
        val itemsToShow = if (filteredResult.isNotEmpty() && query.isNotBlank() && initParams.alwaysDefaultInSearch) {
            filteredResult + state.defaultRoles
        } else {
            filteredResult
        }.toList()

        return when (state.selectMode) {
            ProfessionalRolesSelectMode.SINGLE -> {
                convertRolesSingle(state, itemsToShow, clickListeners)
            }

            ProfessionalRolesSelectMode.MULTI -> {
                convertRolesMulti(state, itemsToShow, clickListeners)
            }
        }
    }

    private fun convertRolesMulti(
        state: SuggestProfessionalRoleFeature.State,
        roles: List<ProfessionalRole>,
        clickListeners: CategoryClickListeners
    ): List<BaseCell> {
        // True only when a maximum is configured and reached. With max 3 and 3 selected it is
        // true, and a null max always gives false. The same flag goes to every multi-role cell.
        val maxRolesReached = initParams.maxRolesCount?.let { max ->
            state.selectedRoleIds.size >= max
        } == true

        val items = roles.ifEmpty { state.defaultRoles }.map { role ->
            createMultiRoleCell(
                role,
                maxRolesReached,
                state.selectedRoleIds.contains(role.id),
                clickListeners.multiRoleClickListener()
            )
        }

        // When no role matched, the default roles are listed under a roles-text placeholder. If
        // there are no default roles either, only the placeholder remains.
        return if (roles.isEmpty()) listOf(emptyPlaceholder(true)) + items else items
    }

    private fun convertRolesSingle(
        state: SuggestProfessionalRoleFeature.State,
        roles: List<ProfessionalRole>,
        clickListeners: CategoryClickListeners
    ): List<BaseCell> {
        // Only the first selected id is passed as the current choice, so any further selected ids
        // are ignored here.
        val items = roles.ifEmpty { state.defaultRoles }.map { role ->
            convertCells.convert(
                role,
                clickListeners.singleRoleClickListener(),
                state.selectedRoleIds.firstOrNull()
            )
        }

        return if (roles.isEmpty()) listOf(emptyPlaceholder(true)) + items else items
    }

    /**
     * Keeps, in their order, the categories that have at least one role flagged isDefault.
     */
    private fun filterCategoriesWithDefaultRoles(
        state: SuggestProfessionalRoleFeature.State
    ): List<ProfessionalCategory> {
        return state.categories.filter { category ->
            category.roles.find { it.isDefault } != null
        }
    }

    /**
     * The row id is always empty_result. true picks the roles text and false the categories text;
     * in both cases a non-empty text from the initial params wins over the string resource.
     */
    private fun emptyPlaceholder(emptyCategoryOrRoles: Boolean) = DisabledOrderEmptyCell(
        id = "empty_result",
        title = TitleModel.create(
            when {
                emptyCategoryOrRoles -> {
                    initParams.emptyRolesText.takeIf { it.isNotEmpty() }
                        ?: resourceSource.getString(SuggestRoleStrings.emptyRoles)
                }

                else -> {
                    initParams.emptyCategoriesText.takeIf { it.isNotEmpty() }
                        ?: resourceSource.getString(SuggestRoleStrings.emptyCategories)
                }
            },
            TitleType.PLACEHOLDER
        ),
        separatorType = SeparatorType.NONE,
        data = Unit,
        listener = null
    )

    private fun saveButtonState(
        state: SuggestProfessionalRoleFeature.State,
        isResultContainsRoles: Boolean
    ): ActionButtonState? {
        val buttonText = initParams
            .saveCategoriesButtonTitle
            ?.takeIf { it.isNotEmpty() }
            ?: resourceSource.getString(SuggestRoleStrings.saveCategories)

        // Present only when maxRolesCount is set. The format receives the selected count and then
        // the maximum, e.g. 2 and 5.
        val subtitle = initParams.maxRolesCount
            ?.let { count ->
                resourceSource.getFormattedString(
                    SuggestRoleStrings.selectedRolesCounter,
                    state.selectedRoleIds.size,
                    count
                )
            }

        // Note the negation: when the params flag is false, the button is always enabled. When it
        // is true, the button is enabled if the initial params preselected roles, even after the
        // user clears them all. Otherwise it is enabled once anything is selected.
        val isEnableShouldUpdate = !initParams.isSaveCategoriesButtonEnableStateShouldChanged
        val enabled = when {
            isEnableShouldUpdate -> true
            initParams.selectedProfessionalRoleIds.isNotEmpty() -> true
            else -> state.selectedRoleIds.isNotEmpty()
        }

        val button = ActionButtonState(
            enabled,
            buttonText,
            subtitle
        )

        // Null leaves the UI state without a save button.
        return when (isResultContainsRoles) {
            true -> button
            false -> null
        }
    }

    // Falls back to categories that contain default roles when none pass the filter
    private fun convertCategories(
        state: SuggestProfessionalRoleFeature.State,
        clickListeners: CategoryClickListeners,
        filter: (ProfessionalCategory) -> Boolean = { true }
    ) = state.categories.filter(filter).ifEmpty { null }
        .let { categories -> categories ?: filterCategoriesWithDefaultRoles(state) }
        .map { category ->
            val selectedRoles by lazy {
                // Lazy so the count is computed only when the badge flag is on, since && skips it
                // otherwise.
                category.roles.filter { role ->
                    state.selectedRoleIds.contains(role.id)
                }.size
            }

            // The category itself is the cell data, matching the ProfessionalCategory type the
            // category listener is declared with.
            ChevronButtonCell(
                id = category.id,
                text = TitleModel.create(category.name),
                rightText = CellBadgeChevron(
                    badge = if (initParams.isSelectedRoleCountBadgeVisible && selectedRoles > 0) {
                        // Shows how many of this category's roles are selected, e.g. "2"; a zero
                        // count or a disabled flag leaves the badge an empty string.
                        selectedRoles.toString()
                    } else {
                        ""
                    }
                ),
                separatorType = SeparatorType.NONE,
                data = category,
                listener = clickListeners.categoryClickListener(),
            )
        }
}
