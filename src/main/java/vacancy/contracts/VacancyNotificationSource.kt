/*
 * A contract for a stream of chat events used as vacancy notifications.
 */
package vacancy.contracts

import io.reactivex.Observable
import chat.ChatEvent

interface VacancyNotificationSource {
    fun observeNotifications(): Observable<ChatEvent>
}
