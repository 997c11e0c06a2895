/*
 * Holds the latest chat scroll state in memory, starting from ScrollInfo(0, 0, null) until
 * setScrollState replaces it.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import toothpick.InjectConstructor

@InjectConstructor
class ChatScrollInfoHolderImpl : ChatScrollStateHolder {
    private var scrollInfo: ChatScrollStateHolder.ScrollInfo =
        ChatScrollStateHolder.ScrollInfo(0, 0, null)

    override fun setScrollState(state: ChatScrollStateHolder.ScrollInfo) {
        scrollInfo = state
    }

    override fun getScrollState(): ChatScrollStateHolder.ScrollInfo = scrollInfo
}
