/*
 * Backs the single-choice language select. A query goes to LanguagesRepository, the languages
 * whose ids the select's extra data names are dropped, and the rest become cells. Preselected ids
 * come back as EditLanguageItem models. Saving hands the first chosen language to
 * EditLanguagesFeature as a Select action, on the background scheduler.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.feature.profile.data.LanguagesRepository
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.applicant.feature.profile.domain.model.EditLanguageItem
import ru.hh.applicant.feature.profile.domain.model.LanguageExtraData
import ru.hh.shared.core.dictionaries.domain.model.Language
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import selectdelegate.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * Single-select delegate for an additional language: the languages found for the query, less
 * those the profile holds already (the select's [LanguageExtraData]); the choice goes to
 * EditLanguagesFeature.
 */
@InjectConstructor
internal class EditLanguagesSelectDelegate(
    private val languagesRepository: LanguagesRepository,
    private val feature: EditLanguagesFeature,
    private val selectParams: SelectParams,
    private val schedulers: SchedulersProvider,
) : SelectDelegate {

    /**
     * Read again on each access. It is empty when extraData is absent or is not a
     * LanguageExtraData, and then no language is filtered out.
     */
    private val filterableIds: List<String>
        get() = (selectParams.extraData as? LanguageExtraData)?.filterableIds.orEmpty()

    /**
     * The select params' own bar wins; otherwise a default SuggestNavigationBarSpec is built.
     */
    override fun getNavigationBarSpec(): SuggestNavigationBarSpec = selectParams.customNavigationBarSpec ?: SuggestNavigationBarSpec()

    /**
     * No secondary button is offered, whatever the selected count.
     */
    override fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec? = null

    /**
     * Ids the repository does not return simply produce no item, so the list can be shorter than
     * selectedIds.
     */
    override fun getPreselectedItems(selectedIds: List<String>): Single<List<SelectItemData>> =
        languagesRepository.getLanguagesByIds(selectedIds, isEditAdditionalLanguage = true)
            .map { languages -> languages.map { EditLanguageItem(it.id, it.name) } }

    /**
     * Filtering keeps the repository's order. For example, a result with ids 1, 2, 3 and
     * filterableIds [2] gives cells for 1 and 3.
     */
    override fun getItemsForSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        languagesRepository.searchLanguages(query, isEditAdditionalLanguage = true)
            .map { languages -> languages.filterNot { it.id in filterableIds }.map(::toCell) }

    /**
     * The action runs only once the Completable is subscribed, on the background scheduler. It
     * completes without sending anything when no EditLanguageItem is selected.
     */
    override fun saveSelection(requestCode: Int, selectedItems: List<SelectItemData>): Completable = Completable.fromAction {
        // filterIsInstance skips any other item type, and only the first EditLanguageItem is
        // taken.
        selectedItems.filterIsInstance<EditLanguageItem>().firstOrNull()?.let {
            feature.accept(EditLanguagesFeature.Action.Language.Select(it.id, it.name))
        }
    }.subscribeOn(schedulers.backgroundScheduler())

    /**
     * The cell shows the language name as its title. Its model carries the id and name that
     * saveSelection later reads back.
     */
    private fun toCell(language: Language): ShortSelectItem = ShortSelectItem.Item(
        model = EditLanguageItem(language.id, language.name),
        cellSpec = SelectCellSpec(CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(TextResFactory.fromString(language.name)))),
    )
}
