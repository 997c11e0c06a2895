package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.model

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The id of the resume that the applicant picked for the response.
 */
@InjectConstructor
class ChangeResumeForResponsePublisher : EventPublisher<String>()
