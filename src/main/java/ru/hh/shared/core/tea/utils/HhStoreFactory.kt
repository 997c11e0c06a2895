/*
 * Holds TeaDeps, which Toothpick supplies through the annotated constructor.
 */
package ru.hh.shared.core.tea.utils

import di.TeaDeps
import toothpick.InjectConstructor

@InjectConstructor
open class HhStoreFactory(
    private val deps: TeaDeps,
)
