/*
 * Shows the empty chat list as a centred column: a title, then two accent-styled texts that work
 * as buttons. One text calls onOpenAuthClick and the other calls onOpenVacancySearchClick. The
 * column and both texts carry ChatListTags test tags so UI tests can find them.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation.components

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
import ru.hh.android.R
import ru.hh.shared.core.chat.chat_list.presentation.components.ChatListTags
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The chat list of a signed-out user: sign in to see the chats, or search vacancies. */
@Composable
internal fun ChatListEmptyAnonymousContent(
    onOpenVacancySearchClick: () -> Unit,
    onOpenAuthClick: () -> Unit,
) {
    // The column fills the screen. Its children are kept together as a group centred vertically,
    // with 12 dp between each.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag(ChatListTags.EMPTY),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is plain paragraph text and takes no clicks.
        AlrorixText(MTextSpec(TextRes.fromRes(R.string.chat_list_empty_anonymous_title), AlrorixTextTypography.ParagraphRegular2))
        // The sign-in action is a label in the accent style, not a Button. A tap on it calls
        // onOpenAuthClick.
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.chat_list_sign_in), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Accent),
            modifier = Modifier.testTag(ChatListTags.AUTH_BUTTON).clickable(onClick = onOpenAuthClick),
        )
        // This text is built like the sign-in one but has its own tag, so tests can tell the two
        // actions apart.
        AlrorixText(
            MTextSpec(TextRes.fromRes(R.string.chat_list_search_vacancies), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Accent),
            modifier = Modifier.testTag(ChatListTags.SEARCH_BUTTON).clickable(onClick = onOpenVacancySearchClick),
        )
    }
}
