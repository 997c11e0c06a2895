/*
 * Builds ArticlesListDepsImpl from the scope's RootNavigationDispatcher, its only dependency,
 * named by parameter. All annotation flags are false and the target scope is the caller's, so the
 * instance's lifetime and sharing depend on how it is bound.
 */
package ru.hh.android._mediator.articles_list

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class ArticlesListDepsImpl__Factory : Factory<ArticlesListDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ArticlesListDepsImpl =
        ArticlesListDepsImpl(rootNavigationDispatcher = getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
