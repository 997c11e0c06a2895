/*
 * A Toothpick factory for ArticlesRepository: createInstance looks up a NetworkApiBuilder in the
 * scope it is given and passes it to the constructor. Every annotation flag returns false, so no
 * scope or singleton binding applies.
 */
package ru.hh.applicant.feature.articles_list.data.repository

import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.Factory
import toothpick.Scope

class ArticlesRepository__Factory : Factory<ArticlesRepository> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ArticlesRepository =
        ArticlesRepository(apiBuilder = getTargetScope(scope).getInstance(NetworkApiBuilder::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
