/*
 * Checks the order in which a review's title is chosen. A non-empty title wins, an empty title
 * falls back to the author's position, and when both are empty the default text comes from the
 * app's resources. Those resources are read through ResourceSourceImpl over the Robolectric
 * application.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

@RunWith(RobolectricTestRunner::class)
class EmployerReviewTitleConverterTest {

    @Test
    fun `review is titled by its title, else the author's position, else the default text`() {
        val converter = EmployerReviewTitleConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication()))

        assertEquals("Great team", converter.resolveTitle(EmployerReviewItemModel(title = "Great team", position = "Driver")))
        assertEquals("Driver", converter.resolveTitle(EmployerReviewItemModel(title = "", position = "Driver")))
        assertEquals("Employee review", converter.resolveTitle(EmployerReviewItemModel(title = "", position = "")))
    }
}
