/*
 * Registers the user-related bindings as singletons in one module. The component dependencies and
 * auth dependencies map to their implementations here, the user component is bound to itself, and
 * the interactor comes from a provider.
 */
package ru.hh.android.di.module.user

import authdeps.AuthDependencies
import ru.hh.applicant.core.user.ApplicantUserComponent
import ru.hh.applicant.core.user.di.UserComponentDependencies
import toothpick.config.Module

class UserModule : Module() {
    init {
        bind(UserComponentDependencies::class.java)
            .to(UserComponentDiDependencies::class.java)
            .singleton()

        bind(ApplicantUserComponent::class.java)
            .to(ApplicantUserComponent::class.java).singleton()

        bind(UserInteractor::class.java).toProvider(UserInteractorProvider::class.java).singleton()

        bind(AuthDependencies::class.java).to(ApplicantAuthDependenciesImpl::class.java).singleton()
    }
}
