/*
 * Registers eight wizard step feature classes with Toothpick, each bound to its own class and
 * marked singleton. Every injection inside the scope where this module is installed therefore
 * shares one instance per step. Any state kept inside a step feature lasts as long as that scope
 * rather than one screen.
 */
package obnovex

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.communication.mvi.CommunicationWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.components.mvi.ComponentsWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.duration_location.mvi.DurationLocationWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.main.mvi.MainWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.mismatch_conditions.mvi.MismatchConditionsWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.questions_impression.mvi.QuestionsImpressionWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import ru.hh.applicant.feature.employer_reviews.interview.wizard.steps.stages_complexity.mvi.StagesComplexityWizardStepFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind

@StabilityInferred(parameters = 1)
class WizardStepFeaturesModule : Module() {
    init {
        // Without .singleton() each injection would get a new instance, and callers would stop
        // sharing one step feature.
        bind<CommunicationWizardStepFeature>()
            .singleton()
        bind<MainWizardStepFeature>()
            .singleton()
        bind<ComponentsWizardStepFeature>()
            .singleton()
        bind<StagesComplexityWizardStepFeature>()
            .singleton()
        bind<DurationLocationWizardStepFeature>()
            .singleton()
        bind<MismatchConditionsWizardStepFeature>()
            .singleton()
        bind<RatingsWizardStepFeature>()
            .singleton()
        bind<QuestionsImpressionWizardStepFeature>()
            .singleton()
    }
}
