/*
 * Checks three rules behind the old resume list's cards by calling the converters directly, with
 * Robolectric supplying real string resources. ResumeHeaderViewDataConverter turns a MiniResume
 * into header texts and flags. The isHiddenContacts extension decides from hidden field ids alone.
 * AldaLixVerificationCardUiConverter decides whether a skills card item is emitted at all. Every
 * input is built in place, mostly through the private resume() factory, so no server, screen or DI
 * scope is involved.
 */
package ru.hh.applicant.feature.resume.list.old

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.resume.core.profile.base_ui.BaseUiResources
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions.isHiddenContacts
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.AldaLixVerificationCardUiConverter
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.model.mapping.ResumeHeaderViewDataConverter
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationValidity
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import resumestatistics.ResumeCounters

/**
 * The rules the old resume list's cards rest on: the header's renewal date, the hidden contacts
 * banner and the skills verification card.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeListOldCellRulesTest {

    /**
     * Strings come from the Robolectric application, so the expected texts below follow the test
     * build's string resources.
     */
    private val resources = ResourceSourceImpl(RuntimeEnvironment.getApplication())
    /**
     * The assertions format their expected dates with another RefactorUpdate, so both sides go
     * through the same formatting and no date format is hard-coded.
     */
    private val header = ResumeHeaderViewDataConverter(resources, RefactorUpdate())

    @Test
    fun `the header shows the last renewal, or when a resume that can't be renewed now can be next`() {
        // Two different instants, so each assertion can tell whether the header used updatedAt or
        // nextPublishAt.
        val updated = Date(1_700_000_000_000)
        val next = Date(1_700_100_000_000)
        val renewable = resume(canPublishOrUpdate = true, updatedAt = updated, nextPublishAt = next)
        // copy changes only canPublishOrUpdate, so the two headers differ by that flag alone and
        // the choice of date follows from it.
        val waiting = renewable.copy(canPublishOrUpdate = false)

        // Default statistics keep counters out of the picture, leaving the resume fields alone to
        // drive the header.
        val renewableHeader = header.convert(ResumeListItem(renewable, ResumeStatistics.default))
        val waitingHeader = header.convert(ResumeListItem(waiting, ResumeStatistics.default))

        // The expected text uses the same formatDate call, with false as its second argument, for
        // both the renewed date and the next date.
        assertEquals("Renewed ${RefactorUpdate().formatDate(updated, false)}", renewableHeader.updateDateString)
        assertTrue(renewableHeader.isUpdateButtonBlockEnabled)
        // Once renewal isn't possible, the date text switches to nextPublishAt,
        // isManualRenewalNotAvailable turns on and the update button block turns off.
        assertEquals("Can be renewed on ${RefactorUpdate().formatDate(next, false)}", waitingHeader.updateDateString)
        assertTrue(waitingHeader.isManualRenewalNotAvailable)
        assertFalse(waitingHeader.isUpdateButtonBlockEnabled)
    }

    @Test
    fun `a blocked resume shows its status and no renewal date to wait for`() {
        // resume() defaults to PUBLISHED with canPublishOrUpdate true, so the status is the only
        // difference between these two headers.
        val blocked = header.convert(ResumeListItem(resume(status = ResumeStatus.BLOCKED), ResumeStatistics.default))
        val published = header.convert(ResumeListItem(resume(), ResumeStatistics.default))

        assertEquals("Blocked", blocked.statusText)
        assertTrue(blocked.isStatusBlockVisible)
        // A blocked resume isn't reported as waiting for manual renewal, although its flags and
        // dates are the same defaults as the published one's.
        assertFalse(blocked.isManualRenewalNotAvailable)
        assertFalse(published.isStatusBlockVisible)
    }

    @Test
    fun `only hidden contacts, not a hidden photo or name, count as hidden contacts`() {
        // A hidden photo next to phones still counts, because phones alone is enough.
        // other_contacts also counts. Photo and name together, with no contact field, don't count.
        assertTrue(ResumeCounters.empty().copy(hiddenFieldIds = listOf("photo", "phones")).isHiddenContacts)
        assertTrue(ResumeCounters.empty().copy(hiddenFieldIds = listOf("other_contacts")).isHiddenContacts)
        assertFalse(ResumeCounters.empty().copy(hiddenFieldIds = listOf("photo", "name")).isHiddenContacts)
    }

    @Test
    fun `the skills card shows only when it has methods and may show them`() {
        val card = AldaLixVerificationCardUiConverter(resources)
        val method = VerificationMethod(
            id = 1,
            name = "Kotlin test",
            verifiableSkill = VerifiableSkill("Kotlin", VerifiableType.SKILL),
            validity = VerificationValidity(VerificationValidityState.EFFECTIVE),
        )
        // Fixes every argument except the data (false, the dalleNor card resources and three no-op
        // callbacks), so each assertion varies only the DalleNorData.
        fun convert(data: DalleNorData) = card.convert(data, false, BaseUiResources.dalleNorCard, {}, {}, {})

        // An item is emitted only when the method list is non-empty and
        // canShowVerificationMethodsInfo is true. Either one missing gives an empty list, and both
        // together give exactly one item.
        assertEquals(0, convert(DalleNorData(listOf(method), canShowVerificationMethodsInfo = false)).size)
        assertEquals(0, convert(DalleNorData(emptyList(), canShowVerificationMethodsInfo = true)).size)
        assertEquals(1, convert(DalleNorData(listOf(method), canShowVerificationMethodsInfo = true)).size)
    }

    /**
     * Fixed id and name and an empty photo. nextPublishAt defaults to null, so only the renewal
     * test's resume has a next date.
     */
    private fun resume(
        status: ResumeStatus = ResumeStatus.PUBLISHED,
        canPublishOrUpdate: Boolean = true,
        updatedAt: Date = Date(1_700_000_000_000),
        nextPublishAt: Date? = null,
    ) = MiniResume(
        id = "r1",
        name = "Driver",
        status = status,
        updatedAt = updatedAt,
        photo = "",
        similarVacanciesCount = 0,
        canPublishOrUpdate = canPublishOrUpdate,
        nextPublishAt = nextPublishAt,
    )
}
