/*
 * Supplies SyncDictionaryDeps with a memberless class that Toothpick builds without arguments.
 */
package ru.hh.android.di.module.mediator

import applicantdeps.SyncDictionaryDeps
import toothpick.InjectConstructor

@InjectConstructor
class SyncDictionaryDepsImpl : SyncDictionaryDeps
