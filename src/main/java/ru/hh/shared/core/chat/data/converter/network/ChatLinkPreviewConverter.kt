/*
 * Converts a link-preview response into domain previews, dropping entries that would show nothing.
 */
package ru.hh.shared.core.chat.data.converter.network

import linkpreview.ChatLinkPreview
import ru.hh.shared.core.chat.network.model.link_preview.ChatLinkPreviewNetwork
import ru.hh.shared.core.chat.network.model.link_preview.ChatLinkPreviewsResultNetwork
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatLinkPreviewConverter {

    /**
     * A null item list gives an empty list; the kept previews stay in response order.
     */
    fun toLinkPreviews(item: ChatLinkPreviewsResultNetwork): List<ChatLinkPreview> {
        return item.items
            ?.mapNotNull { toLinkPreview(it) }
            ?: emptyList()
    }

    private fun toLinkPreview(networkItem: ChatLinkPreviewNetwork): ChatLinkPreview? {
        if (networkItem.isEmptyPreview()) {
            return null
        }
        return ChatLinkPreview(
            url = networkItem.url,
            imageUrl = networkItem.imageUrl,
            title = networkItem.title,
            description = networkItem.description
        )
    }

    /**
     * A preview counts as empty when the request was not successful or when image, title and
     * description are all null or blank. The url is not checked, so a successful entry with only a
     * title is kept.
     */
    private fun ChatLinkPreviewNetwork.isEmptyPreview(): Boolean {
        if (isSuccess.not()) {
            return true
        }
        if (imageUrl.isNullOrBlank() && title.isNullOrBlank() && description.isNullOrBlank()) {
            return true
        }
        return false
    }
}
