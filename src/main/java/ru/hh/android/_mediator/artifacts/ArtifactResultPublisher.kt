package ru.hh.android._mediator.artifacts

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The results of the resume pictures' screens, which the resume mediators tell apart by request
 * code.
 */
@InjectConstructor
class ArtifactResultPublisher : EventPublisher<ArtifactResult>()
