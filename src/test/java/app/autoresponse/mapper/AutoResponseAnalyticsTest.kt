/*
 * Checks the auto response analytics mappers: toFormSubmitError labels each failure with the
 * auto_response context and names its type by the exception, and the main button params map to a
 * widget type and to the resume they report.
 */
package app.autoresponse.mapper

import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetType
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseResumeAction
import ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response.AboutAutoResponseMainButtonParams
import ru.hh.shared.core.network.network_source.exception.BadRequestException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException

class AutoResponseAnalyticsTest {

    @Test
    fun `a failed submit is reported under the auto response label, known errors by their own names`() {
        val error = toFormSubmitError(BadRequestException("bad"))
        assertEquals("auto_response", error.hhContext)
        assertEquals("BadArgument", error.type)
        // Network exceptions get their own names, as BadRequestException becomes BadArgument,
        // while an IOException is reported as IOException.
        assertEquals("NoInternetConnection", toFormSubmitError(NoInternetConnectionException()).type)
        assertEquals("IOException", toFormSubmitError(IOException()).type)
    }

    @Test
    fun `the main button names its widget and the resume it acts on`() {
        val complete = AboutAutoResponseMainButtonParams.ResumeAction(AutoResponseResumeAction.Complete("r1"))
        val create = AboutAutoResponseMainButtonParams.ResumeAction(AutoResponseResumeAction.CreateNew())

        assertEquals(AutoResponseWidgetType.COMPLETE_RESUME, complete.toWidgetType())
        assertEquals(AutoResponseWidgetType.OPEN_INFORMATION, AboutAutoResponseMainButtonParams.None.toWidgetType())
        // A resume action reports its own resume, r1 over the given r9; enabling auto response
        // takes the given id, and creating a new resume reports none.
        assertEquals("r1", complete.getSelectedResumeId("r9"))
        assertEquals("r9", AboutAutoResponseMainButtonParams.EnableAutoResponse.getSelectedResumeId("r9"))
        assertNull(create.getSelectedResumeId("r9"))
        // A null flag reports the status no_auto_response.
        assertEquals("no_auto_response", (null as Boolean?).toAnalyticsStatus())
    }
}
