package ru.hh.applicant.feature.resume.core.profile.base_ui.model.extentions

import ru.hh.android.R
import ru.hh.applicant.core.model.resume.education.AdditionalEducationItem
import ru.hh.applicant.core.model.resume.portfolio.PortfolioItem
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModelFactory

// The lines of a resume's additional info; null for what the resume doesn't give.

fun employmentsCell(employments: List<Employment>): TitleModelFactory? =
    employments.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { TitleModelFactory(it) }

fun schedulesCell(schedules: List<Schedule>): TitleModelFactory? =
    schedules.joinToString { it.name }.takeIf { it.isNotBlank() }?.let { TitleModelFactory(it) }

fun businessTripReadinessCell(businessTripReadiness: String): TitleModelFactory? =
    businessTripReadiness.takeIf { it.isNotBlank() }?.let { TitleModelFactory(it) }

fun additionalInfoCell(additional: List<AdditionalEducationItem>, resourceSource: ResourceSource): TitleModelFactory? =
    additional.takeIf { it.isNotEmpty() }?.let {
        TitleModelFactory(resourceSource.getQuantityString(R.plurals.resume_base_additional_education, it.size, it.size))
    }

fun portfolioCell(portfolio: List<PortfolioItem>, resourceSource: ResourceSource): TitleModelFactory? =
    portfolio.takeIf { it.isNotEmpty() }?.let {
        TitleModelFactory(resourceSource.getQuantityString(R.plurals.resume_base_portfolio, it.size, it.size))
    }
