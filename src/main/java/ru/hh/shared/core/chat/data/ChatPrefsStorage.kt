/*
 * Stores the opened chat ids as one string set. A missing set reads as empty.
 */
package ru.hh.shared.core.chat.data

import android.content.Context
import ru.hh.shared.core.utils.android.storage.PrefsStorage

/**
 * The chats the user has opened on this device.
 */
class ChatPrefsStorage(context: Context) : PrefsStorage(context, "chat_prefs") {

    fun openedChatIds(): Set<String> = getPrefs().getStringSet(KEY_OPENED_CHATS, null).orEmpty()

    /**
     * plus builds a new set, so adding an id that is already there changes nothing. apply saves
     * without waiting.
     */
    fun addOpenedChat(chatId: String) {
        getPrefs().edit().putStringSet(KEY_OPENED_CHATS, openedChatIds() + chatId).apply()
    }

    private companion object {
        const val KEY_OPENED_CHATS = "opened_chats"
    }
}
