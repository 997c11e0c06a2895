/*
 * Draws the chat list's failure state as one full-size column of three texts: a service error
 * message, a retry label and a support label. Only the two labels react to taps, and each calls
 * back through the lambda passed in. The column and both labels carry ChatListTags test tags so UI
 * tests can find them.
 */
package ru.hh.shared.core.chat.chat_list.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The chat list when it could not be loaded: try again, or write to support. */
@Composable
fun ChatListError(
    onRefresh: () -> Unit,
    onOpenSupportClick: () -> Unit,
) {
    // The 12 dp gaps sit between the texts, and CenterVertically centres the whole group in the
    // space left after the 16 dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag(ChatListTags.ERROR),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AlrorixText(MTextSpec(TextRes.fromRes(ErrorStrings.serviceError), AlrorixTextTypography.ParagraphRegular2))
        // Tapping the accent retry label calls onRefresh, and nothing else in this state reloads
        // the list.
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.pagination_retry), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Accent),
            modifier = Modifier.testTag(ChatListTags.RETRY_BUTTON).clickable(onClick = onRefresh),
        )
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.chat_list_support), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
            modifier = Modifier.testTag(ChatListTags.SUPPORT_BUTTON).clickable(onClick = onOpenSupportClick),
        )
    }
}
