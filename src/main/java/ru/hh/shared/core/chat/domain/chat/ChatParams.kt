package ru.hh.shared.core.chat.domain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Opens a chat: by its id or alias, with the negotiation it belongs to, from the screen [hhtmFrom].
 * [chatType] picks the chat screen; a chat opened without one is UNKNOWN, as an absent type is. [chatTitle], when the
 * opener knows it, shows while the chat loads.
 */
@Parcelize
data class ChatParams(
    val chatIdOrAlias: String,
    val negotiationId: String?,
    val hhtmFrom: BaseHhtmContext,
    val chatType: ChatType = ChatType.UNKNOWN,
    val chatTitle: String? = null,
) : Parcelable {

    /**
     * The chat's id as the server knows it: the id or alias the chat was opened by.
     */
    val chatRemoteId: String
        get() = chatIdOrAlias
}
