/*
 * Checks the texts the converter builds for the resume audit dialog from a resume's statistics,
 * with strings read through a ResourceSourceImpl over the Robolectric application.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.feature.elvivo.dialogs.audit.converter.ResumeAuditDialogUiConverter
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.ResumeAuditCustomTextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

@RunWith(RobolectricTestRunner::class)
class ResumeAuditDialogUiConverterTest {

    private val converter = ResumeAuditDialogUiConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))

    @Test
    fun `the audit dialog rounds the search shows down to hundreds and counts the views in their plural form`() {
        // The cast fails the test if the converter returns any other text type.
        val text = converter.toTextRes(data(searchShows = 1234, views = 3)) as ResumeAuditCustomTextRes

        assertEquals("Проверка резюме", text.textAction)
        assertEquals("Резюме показали в поиске 1200 раз, а его открыли", text.textTitle)
        assertEquals("3 раза", text.plural)
        assertEquals("за последний месяц", text.textAfterPlural)
        // Rounding is down, not to the nearest hundred: 99 search shows give 0, and 1234 above
        // gives 1200.
        assertEquals("Резюме показали в поиске 0 раз, а его открыли", (converter.toTextRes(data(99, 1)) as ResumeAuditCustomTextRes).textTitle)
    }

    /**
     * Only the two counts differ from ResumeStatistics.default, and the resume id is fixed at r1.
     */
    private fun data(searchShows: Int, views: Int) = ResumeAuditDialogData(
        "r1",
        ResumeStatistics.default.copy(searchShowsCount = searchShows, viewsCount = views),
    )
}
