package app.chat.quit

import chat.action.ChatAction
import chat.state.ChatState
import io.reactivex.Observable
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.core.web_socket.WebSocketHandle

/**
 * Содержит методы для работы с веб-сокетом чатов.
 */
public interface ChatConnectionManager {

    /**
     * Открытие веб-сокет соединения.
     */
    public fun openWebSocket(converter: WebSocketConverter<ChatAction>): WebSocketHandle

    /**
     * Проверка активно ли соединение веб-сокета.
     */
    public fun isActive(): Boolean

    /**
     * Проверка нужно подгрузить чаты или нет.
     */
    public fun hasUnreadMessages(): Boolean

    /**
     * Получение текущий списка чатов.
     */
    public fun getChatState(): ChatState

    /**
     * Получение новых чатов.
     */
    public fun observeMessages(): Observable<ChatState>

    /**
     * Получение сообщения когда чаты доступны.
     */
    public fun observeChatAvailable(): Observable<Boolean>

    /**
     * Получение сообщений в сокете о выходе из чата.
     */
    public fun observeQuitEvents(): Observable<QuitChatEvent>
}
