package ru.hh.applicant.feature.action_cards

import app.applicant2.ActionCardsDeps
import app.applicant2.ApplicantRepository
import ru.hh.shared.core.di.FeatureFacade
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the action cards; the app hands in the profile repository the cards read.
 */
class ActionCardsFacade : FeatureFacade<ActionCardsDeps, ActionCardsApi>(
    dependenciesClass = ActionCardsDeps::class.java,
    apiClass = ActionCardsApi::class.java,
    scopeName = "ActionCardsScope",
    modulesProvider = { dependencies ->
        arrayOf(
            module {
                bind<ActionCardsDeps>().toInstance(dependencies)
                bind<ApplicantRepository>().toInstance(dependencies)
                bind<ActionCardsApi>().toClass<ActionCardsApiImpl>()
            }
        )
    },
)
