/*
 * Builds EmployersListViewModel for Toothpick, taking all five constructor arguments from the
 * scope it is asked in.
 */
package ru.hh.applicant.feature.employers_list.presentation

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.employers_list.facade.EmployersListApi
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import ru.hh.applicant.feature.employers_list.presentation.model.mapping.EmployersListUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

internal class EmployersListViewModel__Factory : Factory<EmployersListViewModel> {
    override fun createInstance(scope: Scope): EmployersListViewModel {
        val targetScope = getTargetScope(scope)
        // Each argument comes from the target scope, which is the given scope itself. If the
        // schedulers, params, api, navigation dispatcher or converter can't be supplied there,
        // creation fails.
        return EmployersListViewModel(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            params = targetScope.getInstance(EmployersListParams::class.java),
            api = targetScope.getInstance(EmployersListApi::class.java),
            rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher::class.java),
            converter = targetScope.getInstance(EmployersListUiConverter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false, this factory binds no scope and keeps no single instance; any caching
     * comes from how the scope binds the view model.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
