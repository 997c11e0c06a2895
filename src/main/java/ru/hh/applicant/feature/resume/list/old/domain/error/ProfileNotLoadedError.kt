package ru.hh.applicant.feature.resume.list.old.domain.error

/**
 * The applicant's profile could not be had (its status is unknown or it failed to load), so the
 * resume list can't be shown.
 */
class ProfileNotLoadedError : Exception("The applicant's profile is not loaded")
