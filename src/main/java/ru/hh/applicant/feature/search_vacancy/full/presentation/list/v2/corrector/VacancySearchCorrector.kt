/*
 * Reads the two nullable parts of the item's SearchCorrector and stacks whichever are present in
 * one Column, with fixes above the suggestion. With both parts null, the Column is empty. Only the
 * suggestion line reacts to taps, and it hands its own SearchSuggest object to onClick.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import strings.SearchStrings

/**
 * The search's correction over the results: the query the results were found for instead of the one
 * typed, or another query offered (a tap searches for it).
 */
@Composable
fun VacancySearchCorrector(
    item: SearchCorrectorBlock,
    onClick: (SearchSuggest) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the whole stack, not to the individual lines.
    Column(modifier = modifier) {
        // Both fix lines appear only together, when searchFixes is non-null. The fixed query is
        // the format argument of searchSuggestCurrent.
        item.searchCorrector.searchFixes?.let { fixes ->
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(SearchStrings.searchSuggestCurrent, fixes.fixedQuery),
                    typography = AlrorixTextTypography.LabelRegular3,
                ),
            )
            // The original query goes below in the secondary style and is not clickable.
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(SearchStrings.searchFixesOriginal, fixes.originalQuery),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = MTextSpec.Style.Secondary,
                ),
            )
        }
        // suggest.text fills the prefix string. The click passes the whole suggest, not just its
        // text.
        item.searchCorrector.searchSuggest?.let { suggest ->
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(SearchStrings.searchSuggestPrefix, suggest.text),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = MTextSpec.Style.Accent,
                ),
                modifier = Modifier.clickable { onClick(suggest) },
            )
        }
    }
}
