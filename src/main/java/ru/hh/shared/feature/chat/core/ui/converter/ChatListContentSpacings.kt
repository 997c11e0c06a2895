package ru.hh.shared.feature.chat.core.ui.converter

import androidx.annotation.DimenRes
import ru.hh.android.R
import toothpick.InjectConstructor

/**
 * The gaps above and below the old chat list's content.
 */
@InjectConstructor
class ChatListContentSpacings {
    @DimenRes val topSpacing: Int = R.dimen.chat_list_content_spacing
    @DimenRes val bottomSpacing: Int = R.dimen.chat_list_content_spacing
}
