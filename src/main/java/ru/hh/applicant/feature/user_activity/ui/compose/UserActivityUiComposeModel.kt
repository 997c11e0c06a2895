/*
 * Wraps a UserActivityComposeUiModel as a list cell and, during composition, chooses which card to
 * draw from the model's variant. A data model gives the activity card, loading gives a shimmer
 * placeholder, and an error gives an error card with a reload callback. All three cards get the
 * same corner radius and the caller's modifier.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize

internal class UserActivityUiComposeModel(private val uiModel: UserActivityComposeUiModel) : CellModel {
    /**
     * Every instance returns this same key, whichever variant it wraps.
     */
    override val key: String = "UserActivity"

    @Composable
    override fun Content(modifier: Modifier) {
        // The radius is built once here and passed to each branch, so the data, loading and error
        // cards keep the same corner shape as the state changes.
        val borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        // Any variant not matched below falls to the else branch and draws nothing, which leaves
        // the cell empty.
        when (uiModel) {
            is UserActivityComposeUiModel.Data -> {
                // The card is always passed without a shadow, whatever the data holds.
                UserActivityComposeCard(
                    activityValue = uiModel.activityValue,
                    showDescription = uiModel.showDescription,
                    showIcon = uiModel.showIcon,
                    showShadow = false,
                    modifier = modifier,
                    borderRadius = borderRadius,
                    onClick = uiModel.onClick,
                    onShown = uiModel.onShown
                )
            }

            is UserActivityComposeUiModel.Loading -> UserActivityComposeShimmerCard(
                modifier = modifier,
                borderRadius = borderRadius
            )

            is UserActivityComposeUiModel.Error -> UserActivityComposeErrorCard(
                showDescription = uiModel.showDescription,
                onReloadButtonClick = uiModel.onReloadButtonClick,
                modifier = modifier,
                borderRadius = borderRadius
            )

            else -> Unit
        }
    }
}
