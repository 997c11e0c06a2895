package region

import ru.hh.applicant.feature.employer_reviews.interview.wizard.WizardStep
import ru.hh.shared.core.model.region.Region

/**
 * The regions chosen in the region suggest, and the wizard step that asked for them.
 */
data class RegionSuggestResult(
    val result: List<Region>,
    val step: WizardStep,
)
