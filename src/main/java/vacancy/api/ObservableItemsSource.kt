/*
 * Provides chat events as an RxJava Observable.
 */
package vacancy.api

import chat.ChatEvent
import io.reactivex.Observable

interface ObservableItemsSource {

    fun observeItems(): Observable<ChatEvent>
}
