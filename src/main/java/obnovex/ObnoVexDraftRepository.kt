package obnovex

import feedbackdraft.DraftObnoVexEntity
import io.reactivex.Completable
import io.reactivex.Observable
import obnovex.draft.ObnoVexDraftDao
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel
import toothpick.InjectConstructor

/**
 * The drafts of interview reviews, one per negotiation topic: which topics have one, and saving
 * one (a new draft for a topic replaces the old).
 */
@InjectConstructor
class ObnoVexDraftRepository(
    private val dao: ObnoVexDraftDao,
) {

    fun observeTopicIds(): Observable<List<String>> = dao.getNegotiationTopicIds()

    fun observeTopicFilled(topicId: String): Observable<Boolean> = dao.existsByNegotiationTopicId(topicId)

    fun saveFeedback(obnoVexModel: ObnoVexModel): Completable = dao.insert(
        DraftObnoVexEntity(
            negotiationTopicId = obnoVexModel.topicId,
            areaId = obnoVexModel.areaId,
            areaName = obnoVexModel.areaName,
            employerId = obnoVexModel.employerId,
            employerName = obnoVexModel.employerName,
            position = obnoVexModel.position,
        )
    )
}
