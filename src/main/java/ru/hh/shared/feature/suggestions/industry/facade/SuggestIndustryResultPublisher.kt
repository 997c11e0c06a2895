package ru.hh.shared.feature.suggestions.industry.facade

import events.EventPublisher
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult
import toothpick.InjectConstructor

/**
 * Carries what the industry suggest's sheets apply to SuggestIndustryApi's observers.
 */
@InjectConstructor
class SuggestIndustryResultPublisher : EventPublisher<SuggestIndustryResult>()
