/*
 * Lays out one row with the found count taking the free width and the order name at its end. Both
 * texts carry the test tags declared at the bottom of the file. Only the order text is clickable,
 * and it calls onOrderClicked with no arguments, so choosing the new order happens elsewhere.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import resources.StringIds
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The results' count and their sort order over the list; a tap on the order asks for another one.
 */
@Composable
fun VacancySearchCountAndOrder(
    item: CountAndOrderItem,
    onOrderClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // count is passed twice: once as the plural quantity that picks the word form, and once as
        // the printed argument. For example, 21 picks the form for 21 and prints "21". weight(1f)
        // pushes the order text to the row's end.
        AlrorixText(
            spec = MTextSpec(
                text = TextRes.fromPlural(StringIds.foundVacancies, item.count, item.count.toString()),
                typography = AlrorixTextTypography.SubtitleSemibold3,
            ),
            modifier = Modifier.weight(1f).testTag(COUNT_TAG),
        )
        // The order name is shown as given in the item through fromString; no resource lookup or
        // localisation happens here.
        AlrorixText(
            spec = MTextSpec(
                text = TextRes.fromString(item.orderTypeName),
                typography = AlrorixTextTypography.LabelRegular3,
                style = MTextSpec.Style.Secondary,
            ),
            modifier = Modifier.clickable(onClick = onOrderClicked).testTag(ORDER_TAG),
        )
    }
}

/**
 * testTag values of the count and order texts; any lookup by tag has to use these exact strings.
 */
const val COUNT_TAG = "vacancy_search_count"
const val ORDER_TAG = "vacancy_search_order"
