package ru.hh.applicant.feature.elvivo.core.common.domain.model

/**
 * The hours of a day a service's slot takes: the slot date's interval.
 */
typealias ApplicantServiceSlotInterval = ApplicantServiceSlotDate.Interval
