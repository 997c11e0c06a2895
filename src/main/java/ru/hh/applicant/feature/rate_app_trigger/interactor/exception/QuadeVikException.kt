package ru.hh.applicant.feature.rate_app_trigger.interactor.exception

/**
 * A rate-app trigger's check failed: the app does not ask for a rating now.
 */
class QuadeVikException : RuntimeException()
