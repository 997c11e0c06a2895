package ru.hh.shared.feature.suggestions.role.presentation

import toothpick.InjectConstructor

/**
 * Whether a role's name answers the query typed: it holds the query, without its outer spaces, in
 * any case.
 */
@InjectConstructor
class SuggestProfessionalSearchFilter {

    fun matches(name: String, query: String): Boolean = name.contains(query.trim(), ignoreCase = true)
}
