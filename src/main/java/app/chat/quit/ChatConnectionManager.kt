package app.chat.quit

import chat.action.ChatAction
import chatlist.ChatListState
import io.reactivex.Observable
import ru.hh.shared.core.chat.domain.QuitChatEvent
import ru.hh.shared.core.web_socket.WebSocketConverter
import ru.hh.shared.core.web_socket.WebSocketClient

/**
 * Содержит методы для работы с веб-сокетом чатов.
 */
public interface ChatConnectionManager {

    /**
     * Открытие веб-сокет соединения.
     */
    public fun openWebSocket(converter: WebSocketConverter<ChatAction>): WebSocketClient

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
    public fun getChatState(): ChatListState

    /**
     * Получение новых чатов.
     */
    public fun observeMessages(): Observable<ChatListState>

    /**
     * Получение сообщения когда чаты доступны.
     */
    public fun observeHasLoggedUser(): Observable<Boolean>

    /**
     * Получение сообщений в сокете о выходе из чата.
     */
    public fun observeQuitEvents(): Observable<QuitChatEvent>
}
