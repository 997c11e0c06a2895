package ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.model

/**
 * A suggest found nothing for the query, or nothing could be chosen.
 */
class EmptySuggestException : RuntimeException()
