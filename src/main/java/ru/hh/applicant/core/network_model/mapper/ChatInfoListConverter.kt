/*
 * Turns the server's chat list into the app's chat infos, making one ChatInfo from each chat's id.
 */
package ru.hh.applicant.core.network_model.mapper

import ru.hh.applicant.core.network_model.network.ChatInfoListNetwork
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.utils.kotlin.converter.Converter
import toothpick.InjectConstructor

/**
 * Chats without an id are left out.
 */
@InjectConstructor
class ChatInfoListConverter : Converter<ChatInfoListNetwork, List<ChatInfo>> {
    /**
     * A missing items list gives an empty result, and the remaining chats keep the server's order.
     */
    override fun convert(item: ChatInfoListNetwork): List<ChatInfo> = item.items.orEmpty().mapNotNull { chat -> chat.id?.let(::ChatInfo) }
}
