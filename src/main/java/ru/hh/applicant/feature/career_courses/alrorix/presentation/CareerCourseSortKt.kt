/*
 * Maps a nullable CareerCourseSort to a theme color and a text resource, and maps such a text
 * resource back to a sort. toTextRes and toCareerCourseSort round-trip the five named sorts. On
 * the way out, null and any other value take the relevant sort's text. On the way back, any non-id
 * resource or unknown id becomes DEFAULT.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation

import androidx.compose.runtime.Composable
import strings.AlertStringIds
import ru.hh.applicant.feature.career_courses.alrorix.domain.model.CareerCourseSort
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
fun CareerCourseSort?.sortColor(): Int = when (this) {
	CareerCourseSort.LONG -> AlrorixTheme.colors.rating
	CareerCourseSort.SHORT -> AlrorixTheme.colors.corePositive
	CareerCourseSort.PRICE_UP -> AlrorixTheme.colors.salaryCold
	CareerCourseSort.PRICE_DOWN -> AlrorixTheme.colors.plum
	CareerCourseSort.RELEVANT -> AlrorixTheme.colors.textDefault
	else -> AlrorixTheme.colors.textDefault
}

fun CareerCourseSort?.toTextRes() = when (this) {
	CareerCourseSort.LONG -> AlertStringIds.sortLong
	CareerCourseSort.SHORT -> AlertStringIds.sortShort
	CareerCourseSort.PRICE_UP -> AlertStringIds.sortPriceUp
	CareerCourseSort.PRICE_DOWN -> AlertStringIds.sortPriceDown
	CareerCourseSort.RELEVANT -> AlertStringIds.sortRelevant
	else -> AlertStringIds.sortRelevant
}.let { TextRes.fromRes(it) }

/**
 * Only IdTextRes carries an id; the safe cast yields null for other kinds, which falls through to
 * DEFAULT.
 */
fun TextRes.toCareerCourseSort() = when ((this as? TextRes.NonCustomizableTextRes.IdTextRes)?.id) {
	AlertStringIds.sortRelevant -> CareerCourseSort.RELEVANT
	AlertStringIds.sortShort -> CareerCourseSort.SHORT
	AlertStringIds.sortLong -> CareerCourseSort.LONG
	AlertStringIds.sortPriceUp -> CareerCourseSort.PRICE_UP
	AlertStringIds.sortPriceDown -> CareerCourseSort.PRICE_DOWN
	else -> CareerCourseSort.DEFAULT
}
