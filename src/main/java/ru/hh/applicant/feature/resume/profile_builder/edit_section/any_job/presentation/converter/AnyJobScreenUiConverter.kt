/*
 * Turns the any-job screen state into the UI state that the screen draws: a list of selectable job
 * positions, an error block and flags. toUiState is the only entry point, and it runs buildItems,
 * which picks suggestion items or search items by whether the query is blank. Every item shares
 * one enabled flag, derived from a combined limit of 20 on selected positions plus created
 * resumes. When loading positions fails, the list is empty and an error spec with a retry button
 * is built instead.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.converter

import position.ForbiddenPosition

import app.postback.withPostbackFlag

import profilebuilder.ProfileBuilderR

import resource.Resource

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.AnyJobScreenParams

import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobPosition

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectErrorSpec

import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectItem

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

import textformat.capitalizeTierI

import ru.hh.shared.core.ui.alrorix.component.text.TextRes.Companion.fromString

import themeswitcher.AnyJobSearchInputExperiment

import toothpick.InjectConstructor

import uistate.AnyJobScreenUiState

@InjectConstructor
internal class AnyJobScreenUiConverter(
    private val params: AnyJobScreenParams,
) {

    /**
     * Evaluated once, on the first read of isSearchInputExp, and reused by every later toUiState
     * call.
     */
    private val searchInputExpLazy: Lazy<Boolean> = lazy { AnyJobSearchInputExperiment().withPostbackFlag() }

    /**
     * Returns null for a null error, so the screen shows no error block unless positions failed.
     */
    private fun createErrorSpec(error: Throwable?): SelectErrorSpec? = error?.let {
        SelectErrorSpec(
            titleSpec = TitleSpec(
                title = TitleSpec.TitleText(text = TextRes.fromRes(ProfileBuilderR.error_title_res)),
                description = TitleSpec.TitleText(text = TextRes.fromRes(ProfileBuilderR.error_subtitle_res)),
                size = TitleSpec.Size.Medium,
                alignment = TitleSpec.TitleAlignment.Center,
            ),
            buttonState = ButtonSpec.State(
                label = TextRes.fromRes(ProfileBuilderR.retry_button_res),
                icon = AlrorixTheme.icons.refresh,
            ),
            buttonStyle = ButtonSpec.Style.Accent,
            buttonSize = ButtonSpec.Size.Medium,
        )
    }

    /**
     * Both the id and the value of the item come from the position text; a checked item stays
     * enabled even when the limit disables the others.
     */
    private fun ForbiddenPosition.toSelectItem(
        enabled: Boolean,
        isSelected: Boolean,
    ): SelectItem<AnyJobPosition> = SelectItem.Data(
        id = text,
        enabled = enabled || isSelected,
        dataModel = AnyJobPosition(id = text, value = text),
        checked = isSelected,
        cellSpec = SelectCellSpec(
            CellSpec.Content.TitleSubtitle(
                CellSpec.Content.TextSpec(fromString(text)),
            ),
        )
    )

    private fun buildItems(state: AnyJobScreenFeature.State): List<SelectItem<AnyJobPosition>> {
        // Created resumes and selected positions together are limited to 20
        val enabled = (state.selectedPositions.size + params.countOfCreatedResumes) < 20
        // On failure the list is empty, and toUiState supplies the error spec instead.
        if (state.positions is Resource.Failure<*>) return emptyList()

        return when {
            state.query.isBlank() -> {
                buildBlankQueryItems(state = state, enabled = enabled)
            }
            else -> {
                buildSearchItems(state = state, enabled = enabled)
            }
        }
    }

    private fun buildSearchItems(
        state: AnyJobScreenFeature.State,
        enabled: Boolean,
    ): List<SelectItem<AnyJobPosition>> = buildList {
        // The typed query is offered as its own item unless it matches the first result
        if (
            !state.query.equals(
                state.positions.data?.firstOrNull()?.text,
                ignoreCase = true
            ) && isPositionAllowed(state.query)
        ) {
            ForbiddenPosition(
                text = state.query.capitalizeTierI(),
                suggestions = emptyList(),
            ).let { add(it.toSelectItem(enabled, state.selectedPositions.contains(it))) }
        }

        // The query item, when present, comes before these results.
        state.positions.data?.let {
            addAll(it.map { pos -> pos.toSelectItem(enabled, state.selectedPositions.contains(pos)) })
        }
    }

    private fun buildBlankQueryItems(
        state: AnyJobScreenFeature.State,
        enabled: Boolean,
    ): List<SelectItem<AnyJobPosition>> = buildList {
        // Selected positions whose text is not among the suggestions come first, in reverse order
        // and all checked; for example, selected [A, B, C] with suggestions [B] gives C, A, then
        // B.
        addAll(
            state
                .suggestions
                .map { it.text }
                .let { selected -> state.selectedPositions.filterNot { it.text in selected } }
                .reversed()
                .map { it.toSelectItem(enabled, true) }
        )

        addAll(
            state.suggestions.map { it.toSelectItem(enabled, state.selectedPositions.contains(it)) }
        )
    }

    /**
     * A missing minimum acts as 0 and a missing maximum as Int.MAX_VALUE; the forbidden list is
     * matched ignoring case.
     */
    private fun isPositionAllowed(position: String): Boolean {
        return (params.minPostitionLength ?: 0) <= position.length &&
                (params.maxPostitionLength ?: Int.MAX_VALUE) >= position.length &&
                params.forbiddenPositions.none { it.equals(position, ignoreCase = true) }
    }

    private val isSearchInputExp: Boolean
        get() = searchInputExpLazy.value

    internal fun toUiState(state: AnyJobScreenFeature.State): AnyJobScreenUiState = AnyJobScreenUiState(
        isSearchInputExp = isSearchInputExp,
        query = state.query,
        items = buildItems(state = state),
        error = createErrorSpec((state.positions as? Resource.Failure<*>)?.exception),
        isLoading = state.isLoading,
    )
}
