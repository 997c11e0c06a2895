package ru.hh.applicant.core.user

import ru.hh.applicant.core.user.data.UserApi
import ru.hh.applicant.core.user.data.UserRepositoryImpl
import ru.hh.applicant.core.user.di.UserComponentDependencies
import toothpick.InjectConstructor
import user.status.UserRepository

/**
 * The user component: holds the one user repository of the app, made on first use from what the
 * app gives in [UserComponentDependencies].
 */
@InjectConstructor
class ApplicantUserComponent(
    private val dependencies: UserComponentDependencies,
) {

    private val userRepository: UserRepository by lazy {
        UserRepositoryImpl(dependencies.apiProvider().create(UserApi::class), dependencies.cryptedHhuidHandler())
    }

    fun userApi(): UserRepository = userRepository
}
