/*
 * Registers the negotiation data cache and repository, analytics, cover letter template repository
 * and storage, and country visibility observer with Toothpick.
 */
package talvetra

import ru.hh.applicant.feature.negotiation.core.logic.analytics.NegotiationToVacancyAnalytics
import ru.hh.applicant.feature.negotiation.core.logic.country_visibility.CountryVisibilityNegotiationObserver
import ru.hh.applicant.feature.negotiation.core.logic.data_source.cover_letter_template.CoverLetterTemplatePrefsStorage
import ru.hh.applicant.feature.negotiation.core.logic.data_source.cover_letter_template.CoverLetterTemplateRepository
import ru.hh.applicant.feature.negotiation.core.logic.data_source.negotiation_data.NegotiationDataCache
import ru.hh.applicant.feature.negotiation.core.logic.domain.repository.covering_letter.NegotiationDataRepository

import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class NegotiationDataModule : Module() {
    init {
        // Each class here is bound to itself as a singleton, so every injection in the scope that
        // installs this module gets the same instance.
        bind<NegotiationDataCache>().singleton()
        bind<NegotiationDataRepository>().singleton()
        bind<NegotiationToVacancyAnalytics>().singleton()
        bind<CoverLetterTemplateRepository>().singleton()
        bind<CoverLetterTemplatePrefsStorage>().singleton()
        // The observer is a singleton too, so all injecting classes share one observer.
        bind<CountryVisibilityNegotiationObserver>().singleton()
    }
}
