/*
 * Checks that InterviewPracticePrefsStorage keeps a collar type per user id and returns UNKNOWN
 * for an id that was never set.
 */
package ru.hh.applicant.feature.negotiation.list.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType

@RunWith(RobolectricTestRunner::class)
class InterviewPracticePrefsStorageTest {

    @Test
    fun `the collar type is kept per user and read back, unknown for a user with none`() {
        val storage = InterviewPracticePrefsStorage(RuntimeEnvironment.getApplication())

        storage.setCollarType("1", ApplicantCollarType.BLUE)
        storage.setCollarType("2", ApplicantCollarType.WHITE)

        // A new instance over the same application must read the values the first instance wrote.
        val reopened = InterviewPracticePrefsStorage(RuntimeEnvironment.getApplication())
        assertEquals(ApplicantCollarType.BLUE, reopened.getCollarType("1"))
        assertEquals(ApplicantCollarType.WHITE, reopened.getCollarType("2"))
        assertEquals(ApplicantCollarType.UNKNOWN, reopened.getCollarType("3"))
    }
}
