package ru.hh.shared.core.ui.suggestions.base.model

/**
 * A suggest's contract refuses the entry chosen; [message] says why, and the suggest shows it.
 */
class SuggestNotAllowedException(override val message: String) : RuntimeException(message)
