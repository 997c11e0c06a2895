/*
 * Backs a single-pick select of positions, driven by the SelectParams injected with it. The title
 * and the fallback search text come from the SubpositionExtraData in those params. Each search
 * calls SuggestionPositionApi, filters the reply into SubpositionItem models and wraps them as
 * cells. Applying casts the picked cells' models back to SubpositionItem and emits them through
 * SubpositionSelectResultPublisher. Single and multiple search return the same items, and no item
 * starts selected.
 */
package ru.hh.applicant.feature.suggestions.select.subposition

import app.subposition.SubpositionSelectResultItem
import io.reactivex.Completable
import io.reactivex.Single
import result.SelectResult
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.SuggestionPositionApi
import ru.hh.applicant.feature.suggestions.select.subposition.data.network.model.PositionSuggestionsNetwork
import ru.hh.applicant.feature.suggestions.select.subposition.facade.SubpositionSelectResultPublisher
import ru.hh.applicant.feature.suggestions.select.subposition.model.SubpositionExtraData
import ru.hh.applicant.feature.suggestions.select.subposition.model.SubpositionItem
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
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import strings.CommonStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * Offers the positions the server suggests for the position typed (the select's extra data) or
 * for the query, and publishes the one applied, with its professional roles, as a [SelectResult].
 */
@InjectConstructor
class SubpositionSelectDelegate(
    private val api: SuggestionPositionApi,
    private val publisher: SubpositionSelectResultPublisher,
    private val selectParams: SelectParams,
) : SelectDelegate {

    /**
     * This is a getter, so it is read from selectParams on every use. It yields "" when the extra
     * data is absent or of another type, which leaves the title empty and makes an empty query
     * send empty text.
     */
    private val positionToSearch: String
        get() = (selectParams.extraData as? SubpositionExtraData)?.positionToSearch.orEmpty()

    /**
     * The search field is shown only when the params carry a search input spec; the close button
     * is always hidden.
     */
    override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec {
        return SuggestNavigationBarSpec(
            title = NavigationBarTitleSpec.Static(
                title = TextResFactory.fromString(positionToSearch),
                size = NavigationBarTitleSize.Standard,
            ),
            isBackButtonVisible = true,
            isCloseButtonVisible = false,
            isSearchVisible = selectParams.searchInputSpec != null,
        )
    }

    /**
     * Nothing is preselected: the select opens on the positions found for the position typed.
     */
    override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> = Single.just(emptyList())

    /**
     * An empty query searches for the position typed before the select opened.
     */
    override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> {
        // defer makes each subscription send a fresh request, and an exception thrown while
        // issuing the call reaches the subscriber as an error.
        return Single.defer {
            // Example: query "" with positionToSearch "Driver" requests "Driver", and query "cook"
            // requests "cook". Only an empty query falls back, so a query of " " is sent as it is.
            api.getPositions(query.ifEmpty { positionToSearch })
                .map { toItems(it).map(::toSelectCell) }
        }
    }

    /**
     * searchSingle ignores its selected item, so this returns exactly what a single search for the
     * same query would.
     */
    override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
        return searchSingle(query, selectedItems.firstOrNull())
    }

    /**
     * A selected item that is not a [SubpositionItem] fails the Completable; the screen's own items
     * always are.
     */
    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable {
        // Nothing is emitted until the Completable is subscribed, and each subscription emits
        // again.
        return Completable.fromCallable {
            // The result goes out under the request code of the injected SelectParams, and an
            // empty selection still emits a result with no items.
            publisher.emit(
                SelectResult(
                    requestCode = selectParams.requestCode,
                    items = selectedItems.map { item ->
                        val subposition = item as SubpositionItem
                        // Each picked item keeps its id, its shown text and its professional
                        // roles, in the order of the selection.
                        SubpositionSelectResultItem(subposition.id, subposition.value, subposition.professionalRoles)
                    },
                )
            )
        }
    }

    /**
     * The label is the same whatever the selected count is.
     */
    override fun applyButton(selectedCount: Int): ButtonSpec = ButtonSpec(
        state = ButtonSpec.State(
            label = TextRes.fromRes(CommonStrings.button_apply),
        ),
        style = ButtonSpec.Style.Accent,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
    )

    /**
     * The select starts with nothing selected, and applying needs no confirmation step.
     */
    override fun selectedItems(): List<SelectItemData> = emptyList()

    override fun isConfirmRequired(): Boolean = false

    override fun selectedCountText(selectedCount: Int): TextRes? = null

    /**
     * Positions without an id or a text are left out, and so are roles without an id or a name.
     */
    private fun toItems(network: PositionSuggestionsNetwork): List<SubpositionItem> =
        network.items.orEmpty().mapNotNull { position ->
            val id = position.id ?: return@mapNotNull null
            // Only a null text drops a position here; blank text is kept, whereas
            // ProfessionSuggestRepository drops it.
            val text = position.text ?: return@mapNotNull null
            SubpositionItem(
                id = id,
                value = text,
                professionalRoles = position.professionalRoles.orEmpty().mapNotNull { role ->
                    if (role.id == null || role.name == null) {
                        // A role needs both an id and a name to be kept.
                        null
                    } else {
                        // A missing acceptIncompleteResumes counts as false.
                        ResumeProfessionalRoleItem(role.id, role.name, role.acceptIncompleteResumes ?: false)
                    }
                },
            )
        }

    /**
     * The cell keeps the SubpositionItem as its model, which is what lets applySelected cast the
     * picked items back; only the title line is filled.
     */
    private fun toSelectCell(item: SubpositionItem): ShortSelectItem = ShortSelectItem.Item(
        model = item,
        cellSpec = SelectCellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(TextResFactory.fromString(item.value)),
            ),
        ),
    )
}
