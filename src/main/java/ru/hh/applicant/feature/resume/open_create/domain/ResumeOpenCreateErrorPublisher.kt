package ru.hh.applicant.feature.resume.open_create.domain

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * Error channel of the open/create resume flow.
 */
@InjectConstructor
class ResumeOpenCreateErrorPublisher : EventPublisher<Throwable>()
