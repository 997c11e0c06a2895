package ru.hh.applicant.feature.worknear.repository

/**
 * The user's location on the work-near map; the app binds it in the mediator module.
 */
interface UserLocationProjectionRepository
