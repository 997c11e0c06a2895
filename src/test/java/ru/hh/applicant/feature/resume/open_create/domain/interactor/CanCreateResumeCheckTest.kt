/*
 * Checks the three outcomes of CanCreateResumeCheck for a ResumeCreationAvailability: it returns
 * true when creation is available, throws MaxResumeCountException carrying maxCount when creation
 * is unavailable and a limit is given, and returns false when creation is unavailable and no limit
 * is given.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resume.creation.ResumeCreationAvailability
import ru.hh.applicant.feature.resume.open_create.domain.exception.MaxResumeCountException

class CanCreateResumeCheckTest {

    @Test
    fun `creation is allowed when the server says it is available, whatever the limit`() {
        assertTrue(CanCreateResumeCheck(ResumeCreationAvailability(isAvailable = true, maxCount = 20)))
    }

    @Test
    fun `a reached limit fails with the limit, an unavailable creation without one is refused`() {
        // runCatching turns the throw into a value, so the exception's maxCount, 20 here, can be
        // read back.
        val error = runCatching { CanCreateResumeCheck(ResumeCreationAvailability(isAvailable = false, maxCount = 20)) }
            .exceptionOrNull()
        assertEquals(20, (error as MaxResumeCountException).maxCount)
        // With maxCount null there is no limit to report, so the check answers false instead of
        // throwing.
        assertFalse(CanCreateResumeCheck(ResumeCreationAvailability(isAvailable = false, maxCount = null)))
    }
}
