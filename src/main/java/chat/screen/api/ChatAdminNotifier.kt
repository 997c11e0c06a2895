/*
 * Contract for asking that a chat's administrator be notified, completing asynchronously.
 */
package chat.screen.api

import io.reactivex.Completable

interface ChatAdminNotifier {
    fun notifyAdmin(chatId: String): Completable
}
