package ru.hh.shared.feature.chat.core.ui.converter

import chatlisteners.LinkPreviewUi
import chatresources.ChatInputIcons
import linkpreview.ChatLinkPreview
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The preview over the chat input of the link being typed: its URL as the label and its title as
 * the content; none while the preview has no URL or no title.
 */
@InjectConstructor
class ChatLinkPreviewUiConverter {
    fun convert(linkPreview: ChatLinkPreview?): LinkPreviewUi? {
        val url = linkPreview?.url ?: return null
        val title = linkPreview.title ?: return null
        return LinkPreviewUi(
            label = TextResFactory.create(url),
            content = TextResFactory.create(title),
            icon = IconRes(ChatInputIcons.linkIcon),
        )
    }
}
