/*
 * Maps a link-safety check response to a domain ChatLinkSafety for a given link.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat.domain.ChatLinkSafety
import ru.hh.shared.core.chat.network.model.link_safety.ChatLinkSafetyNetwork
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatLinkSafetyConverter {

    fun toLinkSafety(network: ChatLinkSafetyNetwork, link: String): ChatLinkSafety {
        // Only the exact string SAFE counts as safe; any other status, including null or a
        // different letter case, becomes UNSAFE. The url comes from the link argument, and
        // actionLink exists only when both info and its actionLink are present.
        return ChatLinkSafety(
            status = when (network.status) {
                "SAFE" -> ChatLinkSafety.Status.SAFE
                else -> ChatLinkSafety.Status.UNSAFE
            },
            url = link,
            title = network.info?.title,
            description = network.info?.description,
            actionLink = network.info?.actionLink?.let {
                ChatLinkSafety.ActionLink(
                    title = it.title,
                    actionUrl = it.url,
                )
            }
        )
    }
}
