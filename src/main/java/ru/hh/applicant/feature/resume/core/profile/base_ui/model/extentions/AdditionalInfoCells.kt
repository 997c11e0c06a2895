/*
 * Turns parts of a resume into single-line titles: lists of named dictionary values are joined
 * with commas, free text is used as is, and collections are shown as a count through a plural
 * resource.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions

import ru.hh.android.R
import ru.hh.applicant.core.model.resume.education.AdditionalEducationItem
import ru.hh.applicant.core.model.resume.portfolio.PortfolioItem
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel

// The lines of a resume's additional info; null for what the resume doesn't give.

fun employmentsCell(employments: List<Employment>): TitleModel? =
    employments.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { TitleModel(it) }

/**
 * Names are joined with ", ", so "A" and "B" give "A, B"; an empty list gives a blank string and
 * so null.
 */
fun schedulesCell(schedules: List<Schedule>): TitleModel? =
    schedules.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { TitleModel(it) }

fun businessTripReadinessCell(businessTripReadiness: String): TitleModel? =
    businessTripReadiness.takeIf { it.isNotBlank() }?.let { TitleModel(it) }

fun additionalInfoCell(additional: List<AdditionalEducationItem>, resourceSource: ResourceSource): TitleModel? =
    additional.takeIf { it.isNotEmpty() }?.let {
        // The size is passed twice, once to pick the plural form and once as the number in the
        // text: 3 items pick the form for 3 and print 3.
        TitleModel(resourceSource.getQuantityString(R.plurals.resume_base_additional_education, it.size, it.size))
    }

fun portfolioCell(portfolio: List<PortfolioItem>, resourceSource: ResourceSource): TitleModel? =
    portfolio.takeIf { it.isNotEmpty() }?.let {
        TitleModel(resourceSource.getQuantityString(R.plurals.resume_base_portfolio, it.size, it.size))
    }
