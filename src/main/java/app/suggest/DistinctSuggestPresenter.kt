/*
 * Base for suggest presenters that turns suggestion data into list rows after removing duplicates.
 * Subclasses supply suggest and applySuggest, and refresh does nothing here. mapToSuggestItems is
 * final, so every subclass renders the same row: a centred title with no padding, divider or
 * right-side content.
 */
package app.suggest

import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestCellSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestItem
import ru.hh.shared.core.ui.alrorix_integration.suggest.SuggestData

internal abstract class DistinctSuggestPresenter : SuggestContract {

    override fun refresh() {}

    // The item key joins id and text, so suggestions with equal text stay apart
    final override fun mapToSuggestItems(items: List<SuggestData>): List<SuggestItem.Data<SuggestData>> =
        items.distinct().map {
            // distinct() has already dropped entries equal as SuggestData values. For example, id
            // 7 with text "Moscow" gets the key "7Moscow".
            SuggestItem.Data(
                "${it.id}${it.text}",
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
