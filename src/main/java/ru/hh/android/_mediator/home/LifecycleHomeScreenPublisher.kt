package ru.hh.android._mediator.home

import androidx.lifecycle.Lifecycle
import events.EventPublisher
import toothpick.InjectConstructor

/**
 * The home screen's lifecycle events, for the parts of the app that follow whether the home shows.
 */
@InjectConstructor
class LifecycleHomeScreenPublisher : EventPublisher<Lifecycle.Event>()
