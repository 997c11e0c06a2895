/*
 * Builds SearchFiltersDepsImpl for Toothpick from the resource source, the root navigation
 * dispatcher and the location interactor of the requesting scope. The factory is internal, so only
 * code in the same module can name it, and every flag method returns false.
 */
package ru.hh.android._mediator.search_filters

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import toothpick.Factory
import toothpick.Scope

internal class SearchFiltersDepsImpl__Factory : Factory<SearchFiltersDepsImpl> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): SearchFiltersDepsImpl = getTargetScope(scope).let {
        // The arguments are positional and follow the constructor's order: resources, dispatcher,
        // then location.
        SearchFiltersDepsImpl(
            it.getInstance(ResourceSource::class.java),
            it.getInstance(RootNavigationDispatcher::class.java),
            it.getInstance(LocationInteractor::class.java),
        )
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
