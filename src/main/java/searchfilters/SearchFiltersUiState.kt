package searchfilters

import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec.CellSpecWithId
import ru.hh.applicant.core.ui.search_filters.SalarySectionSpec
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.FormLabelSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec

/**
 * What the search filters screen shows.
 */
sealed interface SearchFiltersUiState {

    /**
     * The sections of the filters; the district and metro sections only while one region is
     * chosen. [applyButton] tells how many vacancies the filters find.
     */
    data class Filters(
        val searchParams: SearchParams,
        val salary: SalarySectionSpec,
        val region: MetroFilter,
        val district: MetroFilter?,
        val metro: MetroFilter?,
        val chipsSection: ChipsSection,
        val partTime: PartTimeFilter,
        val extraChipsSection: ChipsSection,
        val cardsSection: CardsSection,
        val extraCardsSection: CardsSection,
        val skills: ScrollableChipsSectionSpec,
        val industries: ScrollableChipsSectionSpec,
        val cell: CellSpec,
        val employers: CellsSection,
        val districts: CellsSection,
        val applyButton: String,
    ) : SearchFiltersUiState {

        /** The search's text, which opens the position suggest. */
        data class SearchParams(val title: FormLabelSpec, val position: CellSpec)

        /** Chosen places as chips, with the link that adds more. */
        data class MetroFilter(
            val title: FormLabelSpec,
            val chipSpecs: List<ChipSpec>,
            val addButton: LinkSpec?,
            val isClickable: Boolean,
        )

        /** One choice among the chips. */
        data class ChipsSection(val title: FormLabelSpec, val states: List<ChipSpec>)

        /** The part-time kinds as chips, any number chosen. */
        data class PartTimeFilter(val title: FormLabelSpec, val states: List<ChipSpec>)

        /** The dictionary's entries as cards, any number checked. */
        data class CardsSection(val title: FormLabelSpec, val states: List<CheckableCardSpec<CellSpec>>)

        /** Chosen items as cells, with the link that adds more. */
        data class CellsSection(val title: FormLabelSpec, val items: List<CellSpecWithId>, val addButton: LinkSpec)
    }
}
