/*
 * Builds ResumeViewsDepsImpl for Toothpick from the search creator, the tech support dispatcher
 * and the root navigation dispatcher of the requesting scope. Every flag method returns false, so
 * no caching or scoping is asked for.
 */
package ru.hh.android._mediator.resume_views

import ru.hh.android._mediator.help.TechSupportDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.search.creator.SearchCreator
import toothpick.Factory
import toothpick.Scope

class ResumeViewsDepsImpl__Factory : Factory<ResumeViewsDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * let passes the target scope in as it, so all three lookups use that one scope.
     */
    override fun createInstance(scope: Scope): ResumeViewsDepsImpl = getTargetScope(scope).let {
        ResumeViewsDepsImpl(
            searchCreator = it.getInstance(SearchCreator::class.java),
            techSupportDispatcher = it.getInstance(TechSupportDispatcher::class.java),
            rootNavigationDispatcher = it.getInstance(RootNavigationDispatcher::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
