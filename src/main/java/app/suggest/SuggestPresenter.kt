/*
 * Base suggest presenter that maps each SuggestData to a centred single-title cell without
 * removing duplicates. Subclasses provide fetching and applying. mapToSuggestItems is final, so
 * the row layout stays fixed.
 */
package app.suggest

import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData

internal abstract class SuggestPresenter : SuggestContract {

    override fun refresh() {}

    final override fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem.Data<SuggestData>> =
        items.map {
            // The key is the text alone, so two entries with the text "Moscow" but different ids
            // both get the key "Moscow".
            SuggestItem.Data(
                it.text,
                SuggestCellSpec(
                    it,
                    CellSpec.Content.TitleSubtitle(
                        CellSpec.Content.TextSpec(TextResFactory.fromString(it.text))
                    ),
                    right = null,
                    align = CellSpec.Align.Center,
                    paddings = CellSpec.Paddings.None,
                    showDivider = false
                )
            )
        }
}
