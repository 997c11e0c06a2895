/*
 * A Toothpick factory for ArticleUrlInteractor that takes the UriSource from the given scope and
 * passes it to the constructor.
 */
package ru.hh.applicant.feature.articles_list.domain.interactor

import ru.hh.shared.core.data_source.region.UriSource
import toothpick.Factory
import toothpick.Scope

class ArticleUrlInteractor__Factory : Factory<ArticleUrlInteractor> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ArticleUrlInteractor =
        ArticleUrlInteractor(uriSource = getTargetScope(scope).getInstance(UriSource::class.java))

    /**
     * The instance is built in the scope it is asked from, and every flag above reports no scope
     * or singleton binding.
     */
    override fun getTargetScope(scope: Scope) = scope
}
