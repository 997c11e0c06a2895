/*
 * Sets a fixed placeholder height for each skeleton kind, which the skeleton row composable reads.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class AutoResponseListItemSkeletonType(val height: Dp) {
    NEGOTIATIONS(height = 82.dp),
    FILTERS(height = 102.dp),
}
