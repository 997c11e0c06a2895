/*
 * Gives the list a loading cell that draws a fixed 132 by 132 dp skeleton with the Static400
 * border radius.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * A card's place while the cards load: a grey square of a card's size.
 */
@Immutable
class SkeletonComposeUiModel : CellModel {
    /**
     * The key uses the object's identity hash, so separate instances normally get different keys
     * even though they all draw the same square.
     */
    override val key: String = "SkeletonComposeUiModel_${System.identityHashCode(this)}"

    @Composable
    override fun Content(modifier: Modifier) {
        // requiredSize forces 132 dp on both sides whatever constraints reach it through the
        // incoming modifier.
        AlrorixSkeletonObject(height = 132.dp, width = 132.dp, modifier = modifier.requiredSize(132.dp), borderRadius = AlrorixBaseBorderRadius.Static400)
    }
}
