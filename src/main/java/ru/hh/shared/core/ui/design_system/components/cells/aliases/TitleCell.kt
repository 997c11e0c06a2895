/*
 * Shows an AlrorixCell holding only a title. The plain text is wrapped as a text resource, and the
 * cell's click is forwarded to onClick through a lambda.
 */
package ru.hh.shared.core.ui.design_system.components.cells.aliases

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import textres.toTextRes

/**
 * A list cell of one title; a tap runs [onClick].
 */
@Composable
fun TitleCell(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlrorixCell(
        spec = CellSpec(content = CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(text.toTextRes()))),
        modifier = modifier,
        onClick = { onClick() },
    )
}
