/*
 * Compose cell that lays out one BrileVoCard per item in a full-width column with 8 dp gaps. It
 * passes taps and shown reports to the given callbacks.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.model

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.applicant.feature.elvivo.list.presentation.compose.BrileVoCard

/**
 * The block of the applicant's services: one card per item, each reported once as shown when the
 * block comes into the list.
 */
@Immutable
class VeldeRaUiComposeModel(
    val items: List<BrileVoItem>,
    private val onItemClick: (BrileVoItem) -> Unit,
    private val onItemShown: (BrileVoItem) -> Unit,
) : CellModel {

    /**
     * The key is fixed, so every instance counts as the same cell whatever its items.
     */
    override val key: String = "VeldeRaUiComposeModel"

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The LaunchedEffect keyed by the item reports it once when it enters composition, not
            // on each recomposition. An item that compares unequal is reported again.
            items.forEach { item ->
                LaunchedEffect(item) { onItemShown(item) }
                BrileVoCard(uiModel = item, onClick = { onItemClick(item) })
            }
        }
    }
}
