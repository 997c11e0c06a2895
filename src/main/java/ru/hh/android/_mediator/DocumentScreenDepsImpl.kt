/*
 * Implements DocumentScreenDeps with no members of its own; Toothpick builds it without arguments.
 */
package ru.hh.android._mediator

import documentscreen.DocumentScreenDeps
import toothpick.InjectConstructor

@InjectConstructor
class DocumentScreenDepsImpl : DocumentScreenDeps
