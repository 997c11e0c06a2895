/*
 * Event channel for DistrictSuggestResult values, which DistrictSuggestApi.observeResults exposes
 * to callers.
 */
package ru.hh.applicant.feature.suggestions.district.feature

import districtsuggest.DistrictSuggestResult
import events.EventPublisher
import toothpick.InjectConstructor

@InjectConstructor
class DistrictSuggestResultPublisher : EventPublisher<DistrictSuggestResult>()
