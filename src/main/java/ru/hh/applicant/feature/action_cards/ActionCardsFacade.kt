package ru.hh.applicant.feature.action_cards

import app.applicant2.ApplicantProfileRepository
import app.applicant2.ApplicantRepository
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the action cards; the app hands in the profile repository the cards read.
 */
class ActionCardsFacade : FeatureFacade<ApplicantProfileRepository, ActionCardsApi>(
    dependenciesClass = ApplicantProfileRepository::class.java,
    apiClass = ActionCardsApi::class.java,
    scopeName = "ActionCardsScope",
    modulesProvider = { dependencies ->
        arrayOf(
            module {
                bind<ApplicantProfileRepository>().toInstance(dependencies)
                bind<ApplicantRepository>().toInstance(dependencies)
                bind<ActionCardsApi>().toClass<ActionCardsApiImpl>()
            }
        )
    },
)
