package chat.screen.api

import io.reactivex.Completable
import io.reactivex.Single

interface ChatTopicActions {
    /**
     * The title comes back as a Single. Deletion only signals success or failure.
     */
    fun loadTopicTitle(topicId: String): Single<String>
    fun deleteTopic(topicId: String): Completable

    /**
     * The address of the result of the test the employer asked for in the response [topicId].
     */
    fun loadTestResult(topicId: String): Single<String>
}
