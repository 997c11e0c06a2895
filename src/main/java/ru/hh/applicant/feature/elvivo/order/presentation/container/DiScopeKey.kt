package ru.hh.applicant.feature.elvivo.order.presentation.container

import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderFacade

/**
 * The scope the order's container screen opens its own under: the order feature's scope, opened
 * with its deps on first use.
 */
internal val DiScopeKey: Any
    get() = ApplicantServiceOrderFacade().scope.name
