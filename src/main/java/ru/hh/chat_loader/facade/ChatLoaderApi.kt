/*
 * The feature's public API. It hands out the chat loader screen as a plain Fragment built from the
 * given params.
 */
package ru.hh.chat_loader.facade

import androidx.fragment.app.Fragment
import ru.hh.chat_loader.presentation.ChatLoaderFragment
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import toothpick.InjectConstructor

@InjectConstructor
class ChatLoaderApi {

    fun chatLoaderFragment(params: ChatLoaderParams): Fragment = ChatLoaderFragment.newInstance(params)
}
