package ru.hh.android._mediator

import di.TeaDeps
import toothpick.InjectConstructor

/**
 * The app's TeaDeps, bound once in the app scope.
 */
@InjectConstructor
class TeaDepsImpl : TeaDeps
