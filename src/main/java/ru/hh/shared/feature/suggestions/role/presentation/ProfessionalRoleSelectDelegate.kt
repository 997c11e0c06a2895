/*
 * Feeds the generic select sheet with professional roles. Every lookup goes through one lazily
 * built Single, which loads the dictionary through the interactor once and then serves the cached
 * list. loadInitial, the searches and selectedRoles all map over that list. applySelected turns
 * the picked items back into roles and emits them on the publisher.
 */
package ru.hh.shared.feature.suggestions.role.presentation

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.ShortSelectItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import roleres.ProfessionalRoleStrings
import rolesuggest.ProfessionalRolesResult
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import strings.CommonStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The professional roles suggest's sheet: the roles of the dictionary, searched by name; the
 * applied ones go to the suggest's publisher as the dictionary's roles. [selectedRoles] turns the
 * picked items back into roles for the sheets built on this one.
 */
@InjectConstructor
class ProfessionalRoleSelectDelegate(
    private val professionalRoleInteractor: ProfessionalRoleInteractor,
    private val publisher: SuggestProfessionalRolePublisher,
) : SelectDelegate {

    /**
     * This is written only after a successful load. While it is null, each subscription asks the
     * interactor again, so a failed load is retried on the next call, and two subscriptions made
     * before the first success can both load. Volatile makes a finished load visible on other
     * threads.
     */
    @Volatile
    private var loadedRoles: List<ProfessionalRole>? = null

    private val roles: Single<List<ProfessionalRole>> by lazy {
        // defer reads the cache when a subscriber subscribes, not when the lazy property is first
        // built, so later subscriptions skip the network.
        Single.defer<List<ProfessionalRole>> {
            loadedRoles?.let { Single.just(it) }
                ?: professionalRoleInteractor.getProfessionalRoles().doOnSuccess { loadedRoles = it }
        }
    }

    fun selectedRoles(selectedItems: List<SelectItemData>): Single<List<ProfessionalRole>> =
        roles.map { all ->
            val selectedIds = selectedItems.map { it.id }
            // Keeps dictionary order, not the order of selectedItems, and drops ids the dictionary
            // lacks. For example, items b, a over roles a, b, c give roles a, b.
            all.filter { it.id in selectedIds }
        }

    /**
     * Uses the same filter over raw ids, so an id unknown to the dictionary yields no item.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> =
        roles.map { all -> all.filter { it.id in selectedIds }.map(::toItem) }

    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
        searchMultiple(query, listOfNotNull(selectedItem))

    /**
     * selectedItems is not read. The query is trimmed, and a blank query trims to an empty string
     * that every name contains, so it lists all roles. For example, "  dev " becomes "dev" and
     * matches "Developer" in any case.
     */
    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> =
        roles.map { all ->
            all.filter { it.name.contains(query.trim(), ignoreCase = true) }
                .map { role ->
                    ShortSelectItem.Item(
                        model = toItem(role),
                        cellSpec = SelectCellSpec(
                            content = CellSpec.Content.TitleSubtitle(
                                title = CellSpec.Content.TextSpec(TextResFactory.fromString(role.name))
                            )
                        )
                    )
                }
        }

    /**
     * requestCode is ignored. If loading the roles fails, the Completable errors and nothing is
     * emitted.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        selectedRoles(selectedItems).flatMapCompletable { selected ->
            Completable.fromAction { publisher.emit(ProfessionalRolesResult(selected)) }
        }

    /**
     * Keeps no picks of its own; the list is always empty.
     */
    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec = SuggestNavigationBarSpec(
        title = NavigationBarTitleSpec.Static(
            title = TextRes.fromRes(ProfessionalRoleStrings.title),
            size = NavigationBarTitleSize.Standard,
        ),
        isBackButtonVisible = true,
        isSearchVisible = true,
    )

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    override fun applyButton(selectedCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(label = TextRes.fromRes(CommonStrings.button_apply)),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
    )

    /**
     * The role id becomes the item id that loadInitial and selectedRoles later match against.
     */
    private fun toItem(role: ProfessionalRole): SelectItemData = SimpleSelectData(id = role.id, value = role.name)
}
