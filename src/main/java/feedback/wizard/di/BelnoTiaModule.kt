/*
 * Registers the wizard feature's dependencies in a Toothpick scope. The caller's params are bound
 * as a fixed instance. The steps provider, feature and holder view model are bound as singletons,
 * so each is created once per scope and shared by everything injected there.
 */
package feedback.wizard.di

import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaParams
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.holder.BelnoTiaHolderViewModel
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class BelnoTiaModule(
  params: BelnoTiaParams<*>
) : Module() {
  init {
    // Bound under the star-projected type, so consumers must inject BelnoTiaParams<*>.
    bind<BelnoTiaParams<*>>().toInstance(params)
    bind<BelnoTiaStepsProvider>().singleton()
    bind<BelnoTiaFeature>().singleton()
    bind<BelnoTiaHolderViewModel>().singleton()
  }
}
