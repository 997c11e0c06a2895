/*
 * Turns a PlaceholderState into a title and an optional text string resource. It draws them in a
 * vertically centered column with a retry button and, when a support callback is given, a support
 * button. Only Custom adds a 96 dp image and can change the retry label; the other states reuse
 * shared error strings. PlaceholderTags gives tests stable handles on the container and both
 * buttons.
 */
package ru.hh.shared.core.ui.alrorix_integration.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The placeholder of [errorUiState] (its picture when it has one, its title and text) with a button that tries the
 * load again, and one that writes to support when [onSupportClick] is given.
 */
@Composable
fun NetworkErrorPlaceholder(
    errorUiState: PlaceholderState,
    onTryAgainClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSupportClick: (() -> Unit)? = null,
) {
    // Each branch yields a pair of string resource ids, and the second is null when the state has
    // only a title. For example, ServerError gives serviceError as the title with no text, while
    // Default gives errorTitle over serviceError.
    val (title, text) = when (errorUiState) {
        PlaceholderState.NoConnection -> ErrorStrings.noInternetError to null
        PlaceholderState.ServerError -> ErrorStrings.serviceError to null
        PlaceholderState.Default -> ErrorStrings.errorTitle to ErrorStrings.serviceError
        is PlaceholderState.Custom -> errorUiState.title to errorUiState.text
    }
    Column(
        modifier = modifier.padding(16.dp).testTag(PlaceholderTags.PLACEHOLDER),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a null content description, and only Custom carries one.
        if (errorUiState is PlaceholderState.Custom) {
            Image(painterResource(errorUiState.image), contentDescription = null, modifier = Modifier.size(96.dp))
        }
        AlrorixText(MTextSpec(TextRes.fromRes(title), AlrorixTextTypography.TitleSemibold5), textAlign = TextAlign.Center)
        text?.let {
            AlrorixText(MTextSpec(TextRes.fromRes(it), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary), textAlign = TextAlign.Center)
        }
        // The label is Custom's buttonText, which itself defaults to the try-again string. Every
        // other state uses the try-again string directly.
        AlrorixButton(
            spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes((errorUiState as? PlaceholderState.Custom)?.buttonText ?: R.string.placeholder_try_again), icon = null)),
            onClick = onTryAgainClick,
            modifier = Modifier.testTag(PlaceholderTags.RETRY),
        )
        // A null onSupportClick leaves the support button out entirely.
        onSupportClick?.let {
            AlrorixButton(
                spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.rate_app_support), icon = null)),
                onClick = it,
                modifier = Modifier.testTag(PlaceholderTags.SUPPORT),
            )
        }
    }
}

/** Test tags of the placeholder. */
object PlaceholderTags {
    /**
     * Tests find the nodes by these values, so each must match the testTag set in
     * NetworkErrorPlaceholder.
     */
    const val PLACEHOLDER = "placeholder"
    const val RETRY = "placeholder_retry"
    const val SUPPORT = "placeholder_support"
}
