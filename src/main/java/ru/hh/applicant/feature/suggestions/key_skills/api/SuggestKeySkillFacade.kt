package ru.hh.applicant.feature.suggestions.key_skills.api

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The entry to the key skill suggest.
 */
class SuggestKeySkillFacade : FeatureFacade<FeatureFacadeScope, SuggestKeySkillApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = SuggestKeySkillApi::class.java,
    scopeName = "SuggestKeySkillScope",
)
