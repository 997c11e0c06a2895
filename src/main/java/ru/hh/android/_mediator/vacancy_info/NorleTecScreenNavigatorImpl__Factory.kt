/*
 * Builds NorleTecScreenNavigatorImpl for Toothpick from the root navigation dispatcher and search
 * creator of the scope asked, in the constructor's order. Every annotation check answers false, so
 * the singleton mark of its binding decides caching.
 */
package ru.hh.android._mediator.vacancy_info

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.search.creator.SearchCreator
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class NorleTecScreenNavigatorImpl__Factory : Factory<NorleTecScreenNavigatorImpl> {
    /**
     * If either lookup throws, no navigator is built.
     */
    override fun createInstance(scope: Scope): NorleTecScreenNavigatorImpl {
        val targetScope = getTargetScope(scope)
        return NorleTecScreenNavigatorImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(SearchCreator::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
