package ru.hh.applicant.feature.suggestions.district.alrorix.facade

import district.select.AlrorixDistrictSelectResult
import events.EventPublisher
import toothpick.InjectConstructor

/**
 * Shared stream of the picked districts; AlrorixDistrictSelectApi filters it by request code.
 */
@InjectConstructor
class AlrorixDistrictSelectResultPublisher : EventPublisher<AlrorixDistrictSelectResult>()
