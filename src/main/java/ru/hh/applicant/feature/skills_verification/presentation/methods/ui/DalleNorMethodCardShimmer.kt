/*
 * Draws an empty full-width card in the default card style, which serves as the placeholder item
 * while the methods list loads.
 */
package ru.hh.applicant.feature.skills_verification.presentation.methods.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.design_system.components.card.base.HHCardCarcass
import cardstyle.CardStyle

@Composable
internal fun DalleNorMethodCardShimmer() {
    // The content slot is left empty, so only the card frame and its padding show.
    HHCardCarcass(
        style = CardStyle.defaultStyle(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 12.dp)
    ) {
    }
}
