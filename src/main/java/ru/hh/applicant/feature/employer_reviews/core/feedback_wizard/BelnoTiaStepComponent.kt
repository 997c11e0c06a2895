package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One step of a review wizard as the wizard's sheet shows it. A step that hears the wizard's news
 * is also [app.belnotia.BinderAttachable]: it joins them to its feature on the wizard's binder.
 */
interface BelnoTiaStepComponent {

    @Composable
    fun Content(modifier: Modifier)
}
