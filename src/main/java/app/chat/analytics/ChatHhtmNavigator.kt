package app.chat.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Интерфейс для открытия чата с HHTM навигацией.
 */
@Suppress("ktlint:standard:function-signature")
interface ChatHhtmNavigator {
  /** Открыть чат с указанием HHTM источника */
  fun openChat(
    chatId: String,
    hhtmFrom: BaseHhtmContext,
  )

  /** Открыть чат с указанием HHTM [hhtmSource] */
  fun openChatFrom(
    chatId: String,
    hhtmSource: BaseHhtmContext,
  )
}
