/*
 * Checks the two rules of the resume audit dialog on one interactor: whether an audit is offered
 * at all, and whether dialog data is built from a resume's statistics. An active audit and a null
 * one are not offered, while an inactive, available one is; dialog data comes back only when the
 * statistics recommend the audit, and is null for any other recommendation.
 */
package ru.hh.applicant.feature.resume.core.logic.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics

class ResumeAuditDialogInteractorTest {

    private val interactor = ResumeAuditDialogInteractor()

    @Test
    fun `the audit is offered only where it can be bought, isn't running and the statistics call for it`() {
        assertFalse(interactor.shouldShowAuditDialog(ResumeAudit(active = true, available = true, name = "audit", orders = emptyList())))
        assertFalse(interactor.shouldShowAuditDialog(null))
        assertEquals(true, interactor.shouldShowAuditDialog(ResumeAudit(active = false, available = true, name = "audit", orders = emptyList())))

        val lowInterest = statistics(ResumeRecommendation.RESUME_AUDIT)
        assertEquals(ResumeAuditDialogData("r1", lowInterest), interactor.createAuditDialogData("r1", lowInterest))
        assertNull(interactor.createAuditDialogData("r1", statistics(ResumeRecommendation.UPDATE_RESUME)))
    }

    /**
     * Statistics that differ only in their recommendation, so the recommendation alone decides
     * whether dialog data is built.
     */
    private fun statistics(recommendation: ResumeRecommendation) = ResumeStatistics(
        periodDays = 7,
        recommendation = recommendation,
        invitationsCount = 0,
        invitationsCountNew = 0,
        searchShowsCount = 3,
        viewsCount = 0,
        viewsCountNew = 0,
    )
}
