/*
 * Checks the fromId lookups of the resume and resume list bar icon enums. The exact id string
 * gives its constant, and any other string, including the same id in different case, gives
 * UNKNOWN.
 */
package ru.hh.applicant.feature.resume.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.feature.resume.list.presentation.model.ResumeListRightNavigationBarIconId

class RightNavigationBarIconIdTest {

    @Test
    fun `bar buttons are found by their id, any other id is unknown`() {
        assertEquals(ResumeRightNavigationBarIconId.SHARE, ResumeRightNavigationBarIconId.fromId("share"))
        // Upper-case "SHARE" does not match "share", so the lookup is case-sensitive.
        assertEquals(ResumeRightNavigationBarIconId.UNKNOWN, ResumeRightNavigationBarIconId.fromId("SHARE"))
        assertEquals(ResumeListRightNavigationBarIconId.SETKA, ResumeListRightNavigationBarIconId.fromId("setka_entry_point"))
        assertEquals(ResumeListRightNavigationBarIconId.UNKNOWN, ResumeListRightNavigationBarIconId.fromId("advanced"))
    }
}
