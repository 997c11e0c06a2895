package ru.hh.chat_loader.facade

import androidx.fragment.app.Fragment
import ru.hh.chat_loader.presentation.ChatLoaderFragment
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import toothpick.InjectConstructor

@InjectConstructor
class ChatLoaderApi {

    /**
     * A new loader screen for each call: it finds the chat of [params] and opens it in its place.
     */
    fun chatLoaderFragment(params: ChatLoaderParams): Fragment = ChatLoaderFragment.newInstance(params)
}
