package ru.hh.shared.feature.suggestions.role.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.dictionaries.domain.interactor.ProfessionalRoleInteractor
import ru.hh.shared.feature.suggestions.role.domain.SuggestProfessionalRolePublisher
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to the professional roles suggest: one result publisher for its sheets; the roles come
 * from the professional roles dictionary.
 */
class SuggestProfessionalRoleFacade : FeatureFacade<FeatureFacadeScope, SuggestProfessionalRoleApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SuggestProfessionalRoleApi::class.java,
    scopeName = "SuggestProfessionalRoleScope",
    modulesProvider = {
        arrayOf(
            module {
                bind<SuggestProfessionalRolePublisher>().singleton()
                bind<ProfessionalRoleInteractor>().singleton()
            }
        )
    }
)
