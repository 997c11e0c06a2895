/*
 * Models the three states a user activity block can show (loading, error and data). Error and Data
 * carry display flags, a layout modifier and callbacks, and Data also holds the activity value.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
sealed interface UserActivityComposeUiModel {

    @Immutable
    data object Loading : UserActivityComposeUiModel

    @Immutable
    data class Error(
        val showDescription: Boolean,
        val modifier: Modifier = Modifier,
        val onReloadButtonClick: (() -> Unit)?
    ) : UserActivityComposeUiModel

    @Immutable
    data class Data(
        val activityValue: Int,
        val showDescription: Boolean,
        val showIcon: Boolean,
        val modifier: Modifier = Modifier,
        val onClick: (() -> Unit)? = null,
        val onShown: (() -> Unit) = {}
    ) : UserActivityComposeUiModel
}
