/*
 * Supplies the select screen with a multi-choice list held entirely in MultipleSimpleSelectParams:
 * the constructor casts SelectParams.extraData to that type, and every method reads from that cast
 * copy. Loading, searching and the button specs return values built in memory, wrapped in Single
 * where the interface needs it, so no request is made and no filtering by query happens here. The
 * chosen items leave only through the shared SelectInternalPublisher, once the Completable from
 * applySelected is subscribed.
 */
package ru.hh.shared.feature.simple_select.multiple.internal

import events.SelectedEvent
import io.reactivex.Completable
import io.reactivex.Single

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
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.MultipleSimpleSelectParams

import toothpick.InjectConstructor

@InjectConstructor
internal class MultipleSimpleSelectDelegate(
  params: SelectParams,
  private val publisher: SelectInternalPublisher,
) : SelectDelegate {

  /**
   * The cast fails at construction if extraData holds anything other than a
   * MultipleSimpleSelectParams, so whoever builds SelectParams for this delegate must put exactly
   * that type there.
   */
  private val params = params.extraData as MultipleSimpleSelectParams

  /**
   * A new spec is built on every call.
   */
  override fun defaultNavigationBarSpec(): SuggestNavigationBarSpec =
    SuggestNavigationBarSpec(
      title = NavigationBarTitleSpec.Static(
        size = NavigationBarTitleSize.Standard,
        title = params.navbarText,
      ),
      isCloseButtonVisible = params.showCloseButton,
      isBackButtonVisible = params.showBackButton,
    )

  override fun applyButton(selectedItemCount: Int): ButtonSpec {
    // Common shows the same text whatever the count, while Plurals picks the text by how many
    // items are selected.
    val applyButtonText = when (val applyButtonTextRes = params.applyButtonRes) {
      is MultipleSimpleSelectParams.ApplyButtonTextRes.Common ->
        applyButtonTextRes.text
      is MultipleSimpleSelectParams.ApplyButtonTextRes.Plurals -> {
        val nothingSelectedText = applyButtonTextRes.nothingSelectedText
        // The plural is used whenever something is selected or no empty-state text is given. For
        // example, a count of 3 formats the plural resource with quantity 3 and argument "3",
        // while a count of 0 with nothingSelectedText set shows that text instead.
        if (selectedItemCount != 0 || nothingSelectedText == null) {
          TextRes.fromPlural(applyButtonTextRes.pluralsResId, selectedItemCount, selectedItemCount.toString())
        } else {
          nothingSelectedText
        }
      }
    }
    return ButtonSpec(
      style = ButtonSpec.Style.Accent,
      state = ButtonSpec.State(applyButtonText),
      mode = ButtonSpec.Mode.Primary,
      size = ButtonSpec.Size.Medium
    )
  }

  // The selection comes from the ids preselected in the params, not from the passed ids
  override fun loadInitial(selectedIds: List<String>): Single<List<SelectItemData>> {
    // The result keeps the order of params.items. Preselected ids that match no item are dropped,
    // and items sharing a matching id all appear.
    return Single.just(params.items.filter { params.selectedIds.contains(it.id) })
  }

  // All items are shown regardless of the query
  override fun searchMultiple(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
    return Single.just(
      params.items.map {
        // Each item becomes a cell with only a title, which is the item's value as plain string
        // text.
        ShortSelectItem.Item(
          model = it,
          cellSpec = SelectCellSpec(
            CellSpec.Content.TitleSubtitle(
              title = CellSpec.Content.TextSpec(TextRes.fromString(it.value)),
            )
          ),
        )
      },
    )
  }

  /**
   * Single mode reuses the multiple-mode list, and a null selection becomes an empty list,
   * although searchMultiple reads neither argument.
   */
  override fun searchSingle(query: String, selectedItem: SelectItemData?): Single<List<ShortSelectItem>> =
    searchMultiple(query, listOfNotNull(selectedItem))

  /**
   * The applied items go to the facade's publisher, where MultipleSimpleSelectApi.observeResult
   * hands them on under their request code.
   */
  override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
    Completable.fromAction { publisher.emit(SelectedEvent(selectedItems, requestCode)) }

  // A reset applies an empty choice.
  override fun selectedItems(): List<SelectItemData> = emptyList()

  override fun isConfirmRequired(): Boolean = false

  override fun selectedCountText(selectedCount: Int): TextRes? = null

  /**
   * selectedItemCount is not read, so the reset button always shows params.resetButtonText as a
   * secondary button, unlike the primary apply button.
   */
  fun getResetButtonSpec(selectedItemCount: Int): ButtonSpec {
    return ButtonSpec(
      style = ButtonSpec.Style.Accent,
      state = ButtonSpec.State(params.resetButtonText),
      mode = ButtonSpec.Mode.Secondary,
      size = ButtonSpec.Size.Medium
    )
  }
}
