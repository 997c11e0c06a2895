/*
 * Lets a screen save and restore its list scroll context between updates; the latest message cell
 * may be null.
 */
package ru.hh.shared.feature.chat.core.ui.handler

import ru.hh.shared.feature.chat.core.ui.cells.ChatMessageCell

interface ChatScrollStateHolder {
    data class ScrollInfo(
        val previousItemCount: Int,
        val previousFirstVisibleItemPosition: Int,
        val previousLatestMessage: ChatMessageCell?,
    )

    fun getScrollState(): ScrollInfo
    fun setScrollState(state: ScrollInfo)
}
