/*
 * Shows one full-width secondary button whose label is the plural form for countNewEvents. A click
 * forwards the block's prebuilt FoundEmployersEvent unchanged; no request is built here.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import searchresources.SearchPlurals

/**
 * The button over the results that shows how many employers the query finds; a tap searches them.
 */
@Composable
fun VacancySearchFoundEmployersButton(
    item: FoundEmployersBlock,
    onClick: (FoundEmployersEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // countNewEvents both selects the plural form and is printed. For example, 5 gives the form
    // for 5 showing "5".
    AlrorixButton(
        spec = ButtonSpec(
            state = ButtonSpec.State(
                label = TextRes.fromPlural(SearchPlurals.foundEmployers, item.countNewEvents, item.countNewEvents.toString()),
            ),
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Medium,
        ),
        onClick = { onClick(item.event) },
        modifier = modifier.fillMaxWidth(),
    )
}
