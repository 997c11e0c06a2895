package ru.hh.applicant.feature.suggestions.district.feature

import districtsuggest.DistrictSuggestResult
import publisher.BaseResultPublisher
import toothpick.InjectConstructor

/**
 * Concrete subclass so DI can bind this result type by class.
 */
@InjectConstructor
class DistrictSuggestResultPublisher : BaseResultPublisher<DistrictSuggestResult>()
