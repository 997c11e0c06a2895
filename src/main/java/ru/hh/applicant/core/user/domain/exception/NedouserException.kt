package ru.hh.applicant.core.user.domain.exception

/**
 * The user [userId] signed in has not finished registering: the app has no applicant for them yet.
 */
class NedouserException(val userId: String) : RuntimeException("The user $userId has not finished registering")
