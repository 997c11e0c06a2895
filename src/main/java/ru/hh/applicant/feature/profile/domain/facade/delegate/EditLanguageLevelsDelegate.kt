/*
 * Backs a single-select suggestion screen for choosing a language level. Every level from
 * LanguageLevelsRepository is listed whatever the query. Preselection keeps the levels whose ids
 * were passed in. Saving forwards the first chosen EditLanguageLevelItem to EditLanguagesFeature
 * as a Level.Select action on the background scheduler. The screen has no secondary button.
 */
package ru.hh.applicant.feature.profile.domain.facade.delegate

import selectdelegate.SelectDelegate
import textres.TextResFactory
import io.reactivex.Completable
import io.reactivex.Single
import profileres.ProfileStringRes
import ru.hh.applicant.feature.profile.data.LanguageLevelsRepository
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.applicant.feature.profile.domain.model.EditLanguageLevelItem
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import toothpick.InjectConstructor

/**
 * Internal and constructor-injected; EditLanguagesFeature receives the result instead of a
 * publisher.
 */
@InjectConstructor
internal class EditLanguageLevelsDelegate(
    private val languageLevelsRepository: LanguageLevelsRepository,
    private val feature: EditLanguagesFeature,
    private val schedulers: SchedulersProvider
) : SelectDelegate {

    /**
     * isBackButtonVisible is not passed, so the SuggestNavigationBarSpec default applies.
     */
    override fun getNavigationBarSpec(): SuggestNavigationBarSpec {
        return SuggestNavigationBarSpec(
            title = NavigationBarTitleSpec.Static(
                size = NavigationBarTitleSize.Standard,
                title = TextRes.fromRes(ProfileStringRes.languageLevelTitle)
            ),
        )
    }

    /**
     * Both query and selectedItem are ignored; the full list is reloaded on each call.
     */
    override fun getItemsForSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> {
        return languageLevelsRepository.loadLanguageLevels()
            .map { languageLevels -> convertToUi(languageLevels) }
    }

    /**
     * The feature action is sent lazily when the Completable is subscribed, and runs on the
     * background scheduler.
     */
    override fun saveSelection(requestCode: Int, selectedItems: List<SelectItemData>): Completable {
        return Completable.fromAction { acceptFirstSelectedLevel(selectedItems) }
            .subscribeOn(schedulers.backgroundScheduler())
    }

    private fun acceptFirstSelectedLevel(selectedItems: List<SelectItemData>) {
        // Only the first EditLanguageLevelItem counts; any further items or items of other types
        // are ignored.
        val firstItem = selectedItems.filterIsInstance<EditLanguageLevelItem>().firstOrNull()
        // When no matching item exists, no action is sent to the feature.
        firstItem?.languageLevel?.let { feature.accept(EditLanguagesFeature.Action.Level.Select(it)) }
    }

    override fun getSecondaryButtonSpec(selectedItemCount: Int): ButtonSpec? = null

    /**
     * Reloads all levels and keeps those whose ids were requested instead of asking the repository
     * by id.
     */
    override fun getPreselectedItems(selectedIds: List<String>): Single<List<SelectItemData>> {
        return languageLevelsRepository.loadLanguageLevels()
            .map { languageLevels -> convertToSelectItems(languageLevels, selectedIds) }
    }

    /**
     * The output follows the repository order, not the selectedIds order. For example, levels [a,
     * b, c] with selectedIds [c, a] give [a, c]. Ids that have no matching level are dropped, and
     * a repeated id does not repeat an item.
     */
    private fun convertToSelectItems(languageLevels: List<LanguageLevel>, selectedIds: List<String>): List<SelectItemData> {
        return languageLevels
            .filter { selectedIds.contains(it.id) }
            .map { EditLanguageLevelItem(id = it.id, name = it.name, languageLevel = it) }
    }

    /**
     * Each row shows only the level name as title, with the full LanguageLevel kept on the item
     * for saving.
     */
    private fun convertToUi(languages: List<LanguageLevel>): List<ShortSelectItem> {
        return languages.map { level ->
            val item = EditLanguageLevelItem(
                id = level.id,
                name = level.name,
                languageLevel = level
            )
            ShortSelectItem.Item(
                model = item,
                cellSpec = SelectCellSpec(
                    CellSpec.Content.TitleSubtitle(
                        title = CellSpec.Content.TextSpec(TextResFactory.fromString(level.name))
                    )
                )
            )
        }
    }
}
