/*
 * Backs a multiple-choice country select. getPreselectedItems rebuilds the chosen countries from
 * the state of EditPersonalInfoFeature, and getItemsForMultiple asks ProfileDependencies for the
 * countries matching the query, handing over those already selected. saveSelection turns the final
 * choice into one wish to the same feature. Citizenship and work tickets share one private item
 * type, and only the request code given at save time decides which of the two lists the choice
 * goes to.
 */
package ru.hh.applicant.feature.profile.domain

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.dictionaries.domain.model.Country
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import selectdelegate.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The countries select of the personal info sheet: the citizenship (request code 100) or the work
 * tickets (101), the countries found for the query, the ones chosen handed to
 * EditPersonalInfoFeature.
 */
@InjectConstructor
class CountriesSelectDelegate(
    private val deps: ProfileDependencies,
    private val feature: EditPersonalInfoFeature,
    private val schedulers: SchedulersProvider,
) : SelectDelegate {

    override fun getNavigationBarSpec(): SuggestNavigationBarSpec = SuggestNavigationBarSpec(isCloseButtonVisible = true)

    /**
     * There is no secondary button, whatever the selection count.
     */
    override fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec? = null

    /** The countries of the ids among those the sheet holds now. */
    override fun getPreselectedItems(selectedIds: List<String>): Single<List<SelectItemData>> = Single.fromCallable {
        // Citizenship and work tickets are merged before filtering, and distinctBy keeps the first
        // of each id. So an id present in both lists gives one item with the citizenship's name,
        // and the order follows the state's lists, not selectedIds.
        val info = feature.state.personalInfo
        (info.citizenship.map { Country(it.id, it.name) } + info.workTickets.map { Country(it.id, it.name) })
            .filter { it.id in selectedIds }
            .distinctBy { it.id }
            .map { CountryItem(it.id, it.name) }
    }

    /**
     * The selected items of the private type go to the search as Country values along with the
     * query; items of any other type are left out.
     */
    override fun getItemsForMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        deps.searchCountries(query, selectedItems.filterIsInstance<CountryItem>().map { Country(it.id, it.value) })
            .map { countries ->
                countries.map { country ->
                    ShortSelectItem.Item(
                        model = CountryItem(country.id, country.name),
                        cellSpec = SelectCellSpec(
                            CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(TextResFactory.fromString(country.name)))
                        ),
                    )
                }
            }

    override fun saveSelection(requestCode: Int, selectedItems: List<SelectItemData>): Completable = Completable.fromAction {
        // Items of other types are dropped. An empty selection still sends a wish, carrying an
        // empty list.
        val countries = selectedItems.filterIsInstance<CountryItem>()
        // Any request code other than 101, 100 included, is treated as citizenship.
        feature.accept(
            if (requestCode == REQUEST_CODE_WORK_TICKETS) {
                EditPersonalInfoFeature.Wish.SelectWorkTickets(countries.map { WorkTicket(it.id, it.value) })
            } else {
                EditPersonalInfoFeature.Wish.SelectCitizenship(countries.map { Citizenship(it.id, it.value) })
            }
        )
    }.subscribeOn(schedulers.backgroundScheduler())

    /** A country of the select, by its id and name. */
    @Parcelize
    private data class CountryItem(override val id: String, override val value: String) : SelectItemData

    private companion object {
        /**
         * This is the only request code checked; see saveSelection.
         */
        const val REQUEST_CODE_WORK_TICKETS = 101
    }
}
