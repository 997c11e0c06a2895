/*
 * Chooses between only the default currency and every in-use currency.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository

enum class CurrencyListType {
    DEFAULT_ONLY, ALL_IN_USE
}
