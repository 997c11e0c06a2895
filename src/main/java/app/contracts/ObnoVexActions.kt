package app.contracts

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel

/**
 * Контракт действий для работы с фидбеком по интервью
 */
interface ObnoVexActions {
    fun getTopics(): Observable<List<String>>
    /**
     * Answers once per subscription for a given topicId.
     */
    fun isTopicFilled(topicId: String): Single<Boolean>
    fun submitFeedback(obnoVexModel: ObnoVexModel): Completable
}
