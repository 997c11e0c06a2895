/*
 * A Toothpick factory for ArticlesPreviewUiConverter, which needs no dependencies and is built
 * directly in the given scope; every annotation flag is false, so no scope or singleton binding
 * applies.
 */
package ru.hh.applicant.feature.articles_list.presentation.model

import toothpick.Factory
import toothpick.Scope

class ArticlesPreviewUiConverter__Factory : Factory<ArticlesPreviewUiConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ArticlesPreviewUiConverter = ArticlesPreviewUiConverter()

    override fun getTargetScope(scope: Scope) = scope
}
