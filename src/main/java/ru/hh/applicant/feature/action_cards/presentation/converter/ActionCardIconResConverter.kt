/*
 * Declares an empty class that Toothpick can build through its constructor.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import toothpick.InjectConstructor

@InjectConstructor
class ActionCardIconResConverter
