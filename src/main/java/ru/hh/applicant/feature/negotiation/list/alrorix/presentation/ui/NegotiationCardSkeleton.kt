package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A negotiation card's place while the negotiations load: its header, texts, logo and action bars as skeletons.
 */
@Composable
fun NegotiationCardSkeleton(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        cardSkeleton()
    }
}
