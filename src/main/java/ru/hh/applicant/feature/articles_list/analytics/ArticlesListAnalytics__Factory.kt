/*
 * Toothpick factory that builds an ArticlesListAnalytics with no arguments, unscoped and not a
 * singleton, in whichever scope asks.
 */
package ru.hh.applicant.feature.articles_list.analytics

import toothpick.Factory
import toothpick.Scope

class ArticlesListAnalytics__Factory : Factory<ArticlesListAnalytics> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The scope is not consulted because the class takes no dependencies.
     */
    override fun createInstance(scope: Scope): ArticlesListAnalytics = ArticlesListAnalytics()

    override fun getTargetScope(scope: Scope) = scope
}
