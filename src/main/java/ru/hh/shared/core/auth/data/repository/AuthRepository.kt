package ru.hh.shared.core.auth.data.repository

import ru.hh.shared.core.auth.domain.interactor.AuthInteractor

/**
 * The sign-in state as the data layer names it: the same [AuthInteractor] the app scope binds.
 */
typealias AuthRepository = AuthInteractor
