package ru.hh.shared.core.ui.alrorix_integration.placeholder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import ru.hh.android.R

/**
 * What a screen shows in place of content it could not load: no connection, a failing service, any error, or a placeholder of
 * the screen's own (its title, text, picture and the text of its retry button).
 */
@Immutable
sealed interface PlaceholderState {

    data object NoConnection : PlaceholderState

    data object ServerError : PlaceholderState

    /** A load failed for a reason the screen doesn't tell apart. */
    data object Default : PlaceholderState

    data class Custom(
        @StringRes val title: Int,
        @StringRes val text: Int,
        @DrawableRes val image: Int,
        @StringRes val buttonText: Int = R.string.placeholder_try_again,
    ) : PlaceholderState {

        @get:StringRes
        val description: Int
            get() = text
    }
}
