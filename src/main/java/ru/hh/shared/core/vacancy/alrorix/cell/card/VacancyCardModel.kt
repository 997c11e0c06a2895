/*
 * Wraps other cells in a rounded grey card, drawing each child in order. It can take a tap for the
 * whole card and report its first showing. The children are laid out by their own Content, so this
 * model adds only the frame, the margins and the click area.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cells.CellModel

/**
 * A card of the vacancy screen holding [cellModels] one under another; a tap on it goes to [onClick] (none: it takes
 * no taps), and its first showing to [onShown].
 */
@Immutable
data class VacancyCardModel(
    private val cellModels: List<CellModel>,
    private val onClick: (() -> Unit)?,
    private val onShown: (() -> Unit)? = null,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // LaunchedEffect keyed on Unit runs onShown once each time the card enters composition,
        // not on recomposition. With no onShown, no effect is started.
        onShown?.let { LaunchedEffect(Unit) { it() } }
        val clickable = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier
        // Modifier order matters here. The first padding is an outer margin outside the grey
        // background. The click area covers only the background, and the bottom 12dp lies inside
        // both.
        Column(
            modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .background(CARD_COLOR, RoundedCornerShape(12.dp)).then(clickable).padding(bottom = 12.dp),
        ) {
            // Children get a plain Modifier, so the card's own modifier never reaches them.
            cellModels.forEach { it.Content(Modifier) }
        }
    }

    /**
     * Joins the children's keys with the default ", " separator. For example, an address cell and
     * a contacts cell give "VacancyCard:VacancyAddress, VacancyContacts".
     */
    override val key: String
        get() = "VacancyCard:" + cellModels.joinToString { it.key }

    private companion object {
        val CARD_COLOR = Color(0xFFF1F3F5)
    }
}
