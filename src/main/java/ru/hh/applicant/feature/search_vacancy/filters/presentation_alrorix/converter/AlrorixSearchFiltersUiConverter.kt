/*
 * Maps the feature's state to the UI state of the Alrorix filters screen in one pass. convert
 * reads the filters and the option lists kept beside them, and builds each section through small
 * private builders for labels, text cells, add links, checkbox cards and chips. Section titles are
 * resource ids and option names come from the state. Chosen options are marked by chip's tick
 * prefix and its checked flag.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.converter

import resource.Resource
import resources.SearchPeriodStrings
import ru.hh.android.R
import ru.hh.applicant.core.model.search.SearchPeriodType
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec.CellSpecWithId
import ru.hh.applicant.core.ui.search_filters.SalarySectionSpec
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import ru.hh.applicant.feature.search_vacancy.filters.domain.mvi.SearchFiltersFeature
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import searchfilters.SearchFilters
import searchfilters.SearchFiltersUiState
import searchfilters.SearchFiltersUiState.Filters
import toothpick.InjectConstructor

/**
 * The filters screen's sections from the feature's filters: a chosen chip is marked, the district
 * and metro sections come with one region chosen, the button tells the vacancies found.
 */
@InjectConstructor
class AlrorixSearchFiltersUiConverter(private val resources: ResourceSource) {

    fun convert(state: SearchFiltersFeature.FeatureState): SearchFiltersUiState {
        val filters = state.filters
        // singleOrNull gives an id only when exactly one region is selected; with no regions, or
        // with two, it is null and the district and metro sections are left out.
        val cityId = filters.regions.singleOrNull()?.id
        // Part time, employment and schedule mark the options whose id is in the filters' set.
        // Experience puts an any chip first, chosen while filters.experience is blank, then marks
        // the one matching id. Each discard word becomes a chosen chip, followed by an unchosen
        // plus chip. Industries are flattened from their groups and all shown as chosen. The
        // employer gives one cell, or none when its id and name are both blank. The button shows
        // the count on success, a counting text while loading, and a show text otherwise.
        return Filters(
            searchParams = Filters.SearchParams(
                title = label(R.string.search_filter_position_title),
                position = textCell(filters.position.ifBlank { resources.getString(R.string.search_filters_position_any) }),
            ),
            salary = SalarySectionSpec(
                value = filters.salary.value,
                currencyAbbreviation = filters.salary.currencyCode.ifBlank { DEFAULT_CURRENCY },
                chipSpecs = listOf(chip(ONLY_WITH_SALARY, resources.getString(R.string.auto_response_filters_only_with_salary), filters.onlyWithSalary)),
                incomeCellSpec = textCell(resources.getString(R.string.search_filters_income)),
            ),
            region = Filters.MetroFilter(
                title = label(R.string.region_select_title),
                chipSpecs = filters.regions.map { chip(it.id, it.name, false) },
                addButton = addLink(),
                isClickable = true,
            ),
            district = cityId?.let {
                // Districts keep isClickable true and list each district as a chip that is never
                // marked as chosen.
                Filters.MetroFilter(label(R.string.search_filters_district), filters.districts.map { chip(it.id, it.name, false) }, addLink(), true)
            },
            metro = cityId?.let {
                // Metro is built the same way but with isClickable false, so the two sections
                // differ only in title, items and that flag.
                Filters.MetroFilter(label(R.string.metroTitle), filters.metro.items.map { chip(it.id, it.name, false) }, addLink(), false)
            },
            chipsSection = Filters.ChipsSection(
                title = label(R.string.search_filters_period),
                states = SearchPeriodType.selectablePeriods.map { period ->
                    chip(period.days.toString(), resources.getString(period.nameId), isPeriodChosen(filters, period))
                },
            ),
            partTime = Filters.PartTimeFilter(
                title = label(R.string.search_filters_part_time),
                states = state.partTimes.map { chip(it.id, it.name, it.id in filters.partTime) },
            ),
            cardsSection = Filters.CardsSection(
                title = label(R.string.search_filters_employment),
                states = state.employments.map { card(it.name, it.id in filters.employment) },
            ),
            extraCardsSection = Filters.CardsSection(
                title = label(R.string.search_filters_schedule),
                states = state.schedules.map { card(it.name, it.id in filters.schedule) },
            ),
            extraChipsSection = Filters.ChipsSection(
                title = label(R.string.search_filters_experience),
                states = listOf(chip("", resources.getString(R.string.search_filters_any), filters.experience.isBlank())) +
                    state.experiences.map { chip(it.id, it.name, it.id == filters.experience) },
            ),
            skills = ScrollableChipsSectionSpec(
                title = label(R.string.search_filter_discard_title),
                chipSpecs = filters.discardWords.map { chip(it, it, true) } + chip("", "+", false),
            ),
            industries = ScrollableChipsSectionSpec(
                title = label(R.string.auto_response_filters_industries),
                chipSpecs = filters.industries.flatMap { it.industries }.map { chip(it.id, it.name, true) },
            ),
            cell = textCell(resources.getString(R.string.suggest_industry_title)),
            employers = Filters.CellsSection(
                title = label(R.string.search_filters_employer),
                items = listOfNotNull(filters.employer.takeIf { it.id.isNotBlank() || it.name.isNotBlank() })
                    .map { CellSpecWithId(it.id, textCell(it.name)) },
                addButton = addLink(),
            ),
            districts = Filters.CellsSection(
                title = label(R.string.search_filters_district),
                items = filters.districts.map { CellSpecWithId(it.id, textCell(it.name)) },
                addButton = addLink(),
            ),
            applyButton = when (val count = state.count) {
                is Resource.Success -> resources.getString(R.string.search_filters_found, count.value)
                is Resource.Loading -> resources.getString(R.string.search_filters_counting)
                else -> resources.getString(R.string.search_filters_show)
            },
        )
    }

    /** The month is the search's default period, under both its values. */
    private fun isPeriodChosen(filters: SearchFilters, period: SearchPeriodType): Boolean {
        // The stored period is text, so any value that does not parse as an integer, including a
        // blank one, falls back to the month's day count before the lookup by days.
        val chosen = SearchPeriodType.findByDays(filters.period.toIntOrNull() ?: SearchPeriodType.MONTH.days)
        // When the stored value maps to the deprecated month, the chip whose name resource is the
        // month string is marked as well, so either stored month value marks one chip.
        return chosen == period || (chosen == SearchPeriodType.MONTH_DEPRECATED && period.nameId == SearchPeriodStrings.month)
    }

    /**
     * Titles are passed as resource ids wrapped in TextRes, unlike chip and cell texts, which are
     * ready strings.
     */
    private fun label(id: Int) = FormLabelSpec(TextRes.fromRes(id))

    /**
     * Builds a title-only cell from a ready string, used for the position, income, industry,
     * employer, district and card texts.
     */
    private fun textCell(text: String) = CellSpec(CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(TextRes.fromString(text))))

    /**
     * The region, district, metro, employer and districts sections all share this add link.
     */
    private fun addLink() = LinkSpec(TextRes.fromRes(R.string.search_filters_add))

    /** A checkbox card showing [name] as its cell. */
    private fun card(name: String, checked: Boolean) =
        CheckableCardSpec(textCell(name), CheckableCardSpec.Mode.Checkbox, null, checked, true, false, SpacingPaddingValues(AlrorixBaseSpacings.Space4X), AlrorixBorderRadius(AlrorixCornerSize.Static300))

    /** A chosen chip's label is marked with a tick. */
    private fun chip(id: String, name: String, chosen: Boolean): ChipSpec =
        DataChipSpec(id, TextRes.fromString(if (chosen) "$CHOSEN_MARK$name" else name), chosen)

    /**
     * ONLY_WITH_SALARY is public and is the id of the salary section's single chip, whose chosen
     * state mirrors filters.onlyWithSalary.
     */
    companion object {
        const val ONLY_WITH_SALARY = "only_with_salary"
        private const val DEFAULT_CURRENCY = "RUR"
        // Prefixed, with its space, to a chosen chip's label, so a chosen chip named Remote reads
        // as the tick, a space and Remote.
        private const val CHOSEN_MARK = "✓ "
    }
}
