/*
 * Toothpick factory that builds a SearchConverter, looking up its SearchStateUrlConverter in the
 * scope handed to createInstance.
 */
package ru.hh.applicant.core.model.search.converter

import source.SearchStateUrlConverter
import toothpick.Factory
import toothpick.Scope

class SearchConverter__Factory : Factory<SearchConverter> {
    override fun createInstance(scope: Scope): SearchConverter {
        val parentScope = getTargetScope(scope)

        return SearchConverter(
            searchUrlConverter = parentScope.getInstance(SearchStateUrlConverter::class.java)
        )
    }

    /**
     * Returning the given scope means lookups start from the scope the request came from.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every annotation flag false, Toothpick neither caches the converter as a singleton nor
     * ties it to a scope.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
