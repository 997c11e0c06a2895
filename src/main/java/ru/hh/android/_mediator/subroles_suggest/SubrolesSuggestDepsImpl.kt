/*
 * Implements SubrolesSuggestDeps with an empty body and a constructor that takes no arguments.
 */
package ru.hh.android._mediator.subroles_suggest

import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestDeps
import toothpick.InjectConstructor

@InjectConstructor
class SubrolesSuggestDepsImpl : SubrolesSuggestDeps
