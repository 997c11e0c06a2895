/*
 * Implements SuggestCityDeps with no members of its own; Toothpick builds it without arguments.
 */
package ru.hh.android._mediator

import suggestcity.SuggestCityDeps
import toothpick.InjectConstructor

@InjectConstructor
class SuggestCityDepsImpl : SuggestCityDeps
