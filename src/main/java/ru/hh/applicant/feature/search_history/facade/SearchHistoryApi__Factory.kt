/*
 * Builds SearchHistoryApi for Toothpick from its DAO and schedulers, both resolved in the scope
 * passed to createInstance.
 */
package ru.hh.applicant.feature.search_history.facade

import app.storage.dao.SearchHistoryDao
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * The flags below report no annotations on the class itself. The single instance comes from the
 * singleton binding in SearchHistoryFacade's module, not from this factory.
 */
@Suppress("ClassName")
class SearchHistoryApi__Factory : Factory<SearchHistoryApi> {
    override fun createInstance(scope: Scope): SearchHistoryApi {
        val targetScope = getTargetScope(scope)
        return SearchHistoryApi(
            targetScope.getInstance(SearchHistoryDao::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
