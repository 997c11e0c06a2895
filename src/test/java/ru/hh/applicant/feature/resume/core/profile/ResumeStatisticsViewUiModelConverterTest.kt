/*
 * Tests the statistics block model a resume cell gets, taking the converter from a Toothpick scope
 * and comparing its output with texts from the Robolectric application's resources. Each case
 * builds cell params with one or two fields changed from a published resume recommended for an
 * update. It converts them with an optional audit click callback, then checks the chosen
 * recommendation, header, counters, actions and audit banner. The last case binds a converted
 * model to the real view and checks whether its counter takes taps.
 */
package ru.hh.applicant.feature.resume.core.profile

import android.widget.TextView
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resumeaudit.ResumeAuditRequest
import resumeprofile.ResumeCellParams
import resumestatistics.ResumeCounters
import resumestatistics.ResumeHeader
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAudit
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditOrder
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.core.model.resume.statistics.ResumeRecommendation
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsView
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ResumeStatisticsViewUiModelConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A resume's statistics block, built by the converter the resume lists get from their scope: which block a resume gets,
 * its buttons and texts, and the resume audit banner.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeStatisticsViewUiModelConverterTest {

    /**
     * ResourceSource is the one binding made here, backed by the Robolectric application.
     */
    private val converter = Toothpick.openScope("ResumeStatisticsTest")
        .installModules(module { bind<ResourceSource>().toInstance(ResourceSourceImpl(RuntimeEnvironment.getApplication())) })
        .getInstance(ResumeStatisticsViewUiModelConverter::class.java)

    /**
     * Toothpick.reset drops every open scope, so each test opens the named scope afresh.
     */
    @After
    fun tearDown() = Toothpick.reset()

    @Test
    fun `a resume to raise shows its counters, the raise button and the vacancies suited to it`() {
        // The second argument is the callback the audit banner's click hands a ResumeAuditRequest
        // to; null here records nothing.
        val data = converter.convert(params(newItems = 3), null)

        // The params' statistics are invitations 5, new 1, search shows 40, views 12, new views 2;
        // the counters list them as shows 40, views 12, new views 2, invitations 5, new
        // invitations 1.
        assertEquals(ResumeCounters(40, 12, 2, 5, 1), data.counters)
        assertEquals(ResumeHeader("Resume statistics", "Raise the resume so employers see it higher in search"), data.header)
        assertEquals(ResumeStatisticsAction.RaiseInSearchAction("r1"), data.actionBlock.mainAction)
        assertEquals("Raise in search", data.actionBlock.mainButtonText)
        assertEquals(ResumeStatisticsAction.DorvaDexAction("r1"), data.actionBlock.secondaryAction)
        assertEquals("3 vacancies suited to the resume", data.actionBlock.secondaryButtonText)
        // Both the count and the single-resume flag differ from the case above, and the wording
        // follows them: one vacancy reads in the singular.
        assertEquals("1 suited vacancy", converter.convert(params(newItems = 1, single = false), null).actionBlock.secondaryButtonText)
        assertNull(data.auditBanner)
    }

    @Test
    fun `an unfinished resume comes first, then moderation, then not published, then unknown statistics`() {
        // On moderation and not finished: the unfinished state wins, giving an UNKNOWN
        // recommendation, the empty-state text and empty counters.
        val empty = converter.convert(params(status = ResumeStatus.ON_MODERATION, finished = false), null)
        assertEquals(ResumeRecommendation.UNKNOWN, empty.recommendation)
        assertEquals("The resume is not filled in", empty.emptyText?.title)
        assertEquals(ResumeCounters.empty(), empty.counters)

        // Finished and on moderation: the moderation header, with the DorvaDexAction as the main
        // button.
        val moderation = converter.convert(params(status = ResumeStatus.ON_MODERATION), null)
        assertEquals("The resume is on moderation", moderation.header.description)
        assertEquals(ResumeStatisticsAction.DorvaDexAction("r1"), moderation.actionBlock.mainAction)

        val notPublished = converter.convert(params(status = ResumeStatus.NOT_PUBLISHED), null)
        // Not published gives a CompleteResumeAction carrying the id, the url and three flags.
        assertEquals(
            ResumeStatisticsAction.CompleteResumeAction("r1", "https://hh.example/resume/r1", false, true, false),
            notPublished.actionBlock.mainAction,
        )
        assertEquals(true, notPublished.isOnNotPublishedStatus)

        // Default statistics on a published resume still give the default header and empty
        // counters.
        val unknown = converter.convert(params(statistics = ResumeStatistics.default), null)
        assertEquals(ResumeHeader(), unknown.header)
        assertEquals(ResumeCounters.empty(), unknown.counters)
    }

    @Test
    fun `the recommendation picks the buttons, a blocked resume is not raised, a correction hides the numbers`() {
        // A blocked resume recommended for an update gets the DorvaDexAction instead of the raise.
        assertEquals(
            ResumeStatisticsAction.DorvaDexAction("r1"),
            converter.convert(params(blocked = true), null).actionBlock.mainAction,
        )
        assertEquals(
            ResumeStatisticsAction.NavigateAction("https://hh.example/resume/r1"),
            converter.convert(params(recommendation = ResumeRecommendation.CHANGE_VISIBILITY), null).actionBlock.mainAction,
        )
        assertEquals(
            ResumeStatisticsAction.AuditAction(ResumeAuditRequest("r1", null)),
            converter.convert(params(recommendation = ResumeRecommendation.RESUME_AUDIT), null).actionBlock.mainAction,
        )
        assertNull(converter.convert(params(recommendation = ResumeRecommendation.EDIT_RESUME), null).actionBlock.buttonData)

        // A correction recommendation hides the counters even though the statistics have numbers,
        // and on the user's own resume it adds the history action and an Edit button.
        val correct = converter.convert(params(recommendation = ResumeRecommendation.CORRECT_RESUME, audit = paidAudit()), null)
        assertEquals(true, correct.isCorrectResume)
        assertEquals(ResumeCounters.empty(), correct.counters)
        assertEquals(
            ResumeStatisticsAction.FixRemarksAction("r1", "https://hh.example/resume/r1", true, true),
            correct.actionBlock.mainAction,
        )
        assertEquals(ResumeStatisticsAction.ShowHistoryAction("r1"), correct.actionBlock.secondaryAction)
        assertEquals("Edit", correct.actionBlock.buttonData?.text)
        // Someone else's resume under a correction gets neither.
        val othersResume = converter.convert(params(recommendation = ResumeRecommendation.CORRECT_RESUME, mine = false), null)
        assertNull(othersResume.actionBlock.secondaryAction)
        assertNull(othersResume.actionBlock.buttonData)
    }

    @Test
    fun `the audit banner follows the audit's last order and its click asks for the resume's audit`() {
        val clicks = mutableListOf<ResumeAuditRequest>()

        // A paid last order gives a titled banner; its click hands the callback a request for r1
        // with no second value.
        val paid = converter.convert(params(audit = paidAudit()), { clicks += it }).auditBanner
        assertEquals("Resume audit ordered", paid?.title)
        paid?.onClick?.invoke()
        assertEquals(listOf(ResumeAuditRequest("r1", null)), clicks)

        // A finished order's text becomes the subtitle, and that banner takes no click.
        val done = paidAudit().copy(orders = listOf(ResumeAuditOrder.WorkDone("o1", "Add your skills")))
        assertEquals("Add your skills", converter.convert(params(audit = done), null).auditBanner?.subtitle)
        assertNull(converter.convert(params(audit = done), null).auditBanner?.onClick)
        // A closed order, or an inactive audit, gives no banner at all.
        assertNull(converter.convert(params(audit = paidAudit().copy(orders = listOf(ResumeAuditOrder.Closed("o1")))), null).auditBanner)
        assertNull(converter.convert(params(audit = paidAudit().copy(active = false)), null).auditBanner)
    }

    @Test
    fun `a disabled block's invitations counter takes no taps`() {
        // Every direct child is cast to TextView, and exactly one must read 5 +1, the invitations
        // count 5 with 1 new.
        val view = ResumeStatisticsView(RuntimeEnvironment.getApplication())
        view.bind(converter.convert(params(), null), isDisabled = true)
        assertEquals(false, (0 until view.childCount).map(view::getChildAt).single { (it as TextView).text == "5 +1" }.isClickable)
    }

    /**
     * Active, available, with one paid order dated now.
     */
    private fun paidAudit() = ResumeAudit(active = true, available = true, name = "audit", orders = listOf(ResumeAuditOrder.Paid("o1", Date())))

    /**
     * The default statistics are built from the recommendation argument, so passing a
     * recommendation changes them too unless statistics are given; blocked and finished go into
     * the visible params, and the audit, even null, is wrapped in TordeZo.
     */
    private fun params(
        status: ResumeStatus = ResumeStatus.PUBLISHED,
        recommendation: ResumeRecommendation = ResumeRecommendation.UPDATE_RESUME,
        statistics: ResumeStatistics = ResumeStatistics(7, recommendation, 5, 1, 40, 12, 2),
        newItems: Int = 0,
        finished: Boolean = true,
        blocked: Boolean = false,
        mine: Boolean = true,
        single: Boolean = true,
        audit: ResumeAudit? = null,
    ) = ResumeCellParams(
        resumeId = "r1",
        resumeUrl = "https://hh.example/resume/r1",
        status = status,
        hasBrileVo = false,
        visibleParams = ResumeVisibleParams("https://hh.example/resume/r1", "r1", emptyList(), blocked, finished, HhtmLabelConst.defaultLabel()),
        statistics = statistics,
        newItemsCount = newItems,
        tordeZo = TordeZo(audit),
        isMine = mine,
        isSingleResume = single,
    )
}
