package ru.hh.shared.feature.simple_select.multiple.internal

import facade.SelectDelegate
import model.ShortSelectItem
import text.asText

import io.reactivex.Single

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.MultipleSimpleSelectParams

import toothpick.InjectConstructor

@InjectConstructor
internal class MultipleSimpleSelectDelegate(
  params: SelectParams
) : SelectDelegate {

  /**
   * Throws ClassCastException unless extraData is a MultipleSimpleSelectParams, so this delegate
   * works only with params built for multiple simple select.
   */
  private val params = params.extraData as MultipleSimpleSelectParams

  /**
   * Getter, so a new spec is built on every read.
   */
  override val navigationBarSpec: SuggestNavigationBarSpec
    get() = SuggestNavigationBarSpec(
      titleSpec = NavigationBarTitleSpec.Static(
        size = NavigationBarTitleSize.Standard,
        titleRes = params.navbarText,
      ),
      showCloseButton = params.showCloseButton,
      showBackButton = params.showBackButton,
      showDivider = true
    )

  override fun getApplyButtonSpec(selectedItemCount: Int): ButtonSpec {
    val applyButtonText = when (val applyButtonTextRes = params.applyButtonTextRes) {
      is MultipleSimpleSelectParams.ApplyButtonTextRes.Common ->
        applyButtonTextRes.text
      is MultipleSimpleSelectParams.ApplyButtonTextRes.Plurals -> {
        val nothingSelectedText = applyButtonTextRes.nothingSelectedText
        // Plurals are used unless the count is zero and a nothing-selected text exists. With 0
        // selected and a null nothingSelectedText, the plural form for 0 is shown. The count is
        // passed twice: once to pick the plural form, once as the format argument.
        if (selectedItemCount != 0 || nothingSelectedText == null) {
          TextRes.plurals(applyButtonTextRes.pluralsResId, selectedItemCount, selectedItemCount)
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
  override fun getSelectedItems(selectedIds: List<String>): Single<List<SelectItemData>> {
    return Single.just(params.items.filter { params.selectedIds.contains(it.id) })
  }

  // All items are shown regardless of the query
  override fun searchItems(query: String, selectedItems: List<SelectItemData>): Single<List<ShortSelectItem>> {
    return Single.just(
      params.items.map {
        ShortSelectItem.Item(
          item = it,
          cellSpec = SelectCellSpec(
            CellSpec.Content.TitleSubtitle(
              titleSpec = CellSpec.Content.TextSpec(title = it.value.asText()),
            )
          ),
        )
      },
    )
  }

  /**
   * The text and style do not depend on selectedItemCount.
   */
  override fun getResetButtonSpec(selectedItemCount: Int): ButtonSpec {
    return ButtonSpec(
      style = ButtonSpec.Style.Accent,
      state = ButtonSpec.State(params.resetButtonText),
      mode = ButtonSpec.Mode.Secondary,
      size = ButtonSpec.Size.Medium
    )
  }
}
