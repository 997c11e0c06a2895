package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import app.applicant2.ApplicantRepository
import io.reactivex.Single
import ru.hh.applicant.core.model.resume.ResumeListItem
import toothpick.InjectConstructor

/**
 * The user's resumes for the resume cards, loaded anew on each call.
 */
@InjectConstructor
class ResumeDataSource(
    private val repository: ApplicantRepository,
) {
    fun getResumeDataList(): Single<List<ResumeListItem>> = repository.getResumes()
}
