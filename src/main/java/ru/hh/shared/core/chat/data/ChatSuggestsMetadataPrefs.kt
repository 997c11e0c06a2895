package ru.hh.shared.core.chat.data

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import ru.hh.shared.core.utils.android.storage.PrefsStorage

/**
 * Per chat: the metadata of the suggested reply the user put into the input last, and whether the user
 * has sent a message of their own since.
 */
class ChatSuggestsMetadataPrefs(context: Context) : PrefsStorage(context, "chat_suggests_prefs") {

    fun saveMetadata(chatId: String, metadata: JsonObject) {
        getPrefs().edit().putString(KEY_METADATA + chatId, metadata.toString()).putBoolean(KEY_SENT + chatId, false).apply()
    }

    fun isMessageSent(chatId: String): Boolean = getPrefs().getBoolean(KEY_SENT + chatId, false)

    fun getMetadata(chatId: String): JsonObject? =
        getPrefs().getString(KEY_METADATA + chatId, null)?.let { Json.parseToJsonElement(it) as? JsonObject }

    fun setMessageSent(chatId: String, isSent: Boolean) {
        getPrefs().edit().putBoolean(KEY_SENT + chatId, isSent).apply()
    }


    private companion object {
        const val KEY_METADATA = "metadata_"
        const val KEY_SENT = "sent_"
    }
}
