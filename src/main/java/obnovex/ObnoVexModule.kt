package obnovex

import androidx.compose.runtime.internal.StabilityInferred
import app.belnotia.FeedbackFeatureProvider
import ru.hh.applicant.feature.employer_reviews.interview.wizard.domain.ObnoVexWizardStepFeaturesListProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

@StabilityInferred(parameters = 1)
class ObnoVexModule : Module() {
    init {
        // Requests for FeedbackFeatureProvider receive
        // ObnoVexWizardStepFeaturesListProvider; being unscoped, each injection creates
        // a new one.
        bind<FeedbackFeatureProvider>()
            .toClass<ObnoVexWizardStepFeaturesListProvider>()
    }
}
