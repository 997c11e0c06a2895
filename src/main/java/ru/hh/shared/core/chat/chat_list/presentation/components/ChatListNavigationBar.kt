/*
 * Draws the chat list's top bar as one row: a title that takes all width left over, and a support
 * label at the row's end that calls onSupportIconClick. The title's style follows scrollBehavior
 * and is read again on each recomposition.
 */
package ru.hh.shared.core.chat.chat_list.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The chat list's bar: its title, which shrinks as the list scrolls up, and the support button.
 */
@Composable
fun ChatListNavigationBar(
    scrollBehavior: NavigationBarScrollBehavior,
    onSupportIconClick: () -> Unit,
) {
    // The style flips at the halfway mark rather than scaling. At collapsedFraction 0.3 the title
    // keeps TitleSemibold5, and at 0.5 or 0.8 it takes LabelRegular1.
    val typography = if (scrollBehavior.collapsedFraction < 0.5f) {
        AlrorixTextTypography.TitleSemibold5
    } else {
        AlrorixTextTypography.LabelRegular1
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title every bit of width the support label doesn't need, which
        // pushes the label to the row's end.
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.chat_list_title), typography),
            modifier = Modifier.weight(1f).testTag(ChatListTags.TITLE),
        )
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.chat_list_support), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Accent),
            modifier = Modifier.testTag(ChatListTags.SUPPORT_BUTTON).clickable(onClick = onSupportIconClick),
        )
    }
}
