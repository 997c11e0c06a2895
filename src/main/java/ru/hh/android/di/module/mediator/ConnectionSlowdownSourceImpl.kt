/*
 * Supplies ConnectionSlowdownSource with a memberless class that Toothpick builds without
 * arguments.
 */
package ru.hh.android.di.module.mediator

import coresources.ConnectionSlowdownSource
import toothpick.InjectConstructor

@InjectConstructor
class ConnectionSlowdownSourceImpl : ConnectionSlowdownSource
