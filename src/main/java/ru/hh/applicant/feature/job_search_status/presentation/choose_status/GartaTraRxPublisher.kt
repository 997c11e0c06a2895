package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The ViewModel forwards every GartaTraEvent emitted here to its own events.
 */
@InjectConstructor
class GartaTraRxPublisher : EventPublisher<GartaTraEvent>()
