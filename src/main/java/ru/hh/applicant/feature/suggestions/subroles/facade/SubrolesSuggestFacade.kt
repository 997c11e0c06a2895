package ru.hh.applicant.feature.suggestions.subroles.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the subroles suggest: one result publisher for its sheets; the subroles are the
 * roles of the professional roles dictionary.
 */
class SubrolesSuggestFacade : FeatureFacade<SubrolesSuggestDeps, SubrolesSuggestApi>(
    dependenciesClass = SubrolesSuggestDeps::class.java,
    apiClass = SubrolesSuggestApi::class.java,
    scopeName = "SubrolesSuggestScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<SubrolesSuggestResultPublisher>().singleton()
                bind<SuggestProfessionalRolePublisher>().singleton()
                bind<ProfessionalRoleInteractor>().singleton()
            }
        )
    }
)
