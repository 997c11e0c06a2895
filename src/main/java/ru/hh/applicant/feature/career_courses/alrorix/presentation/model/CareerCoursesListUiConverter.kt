/*
 * Turns the paginated course state into the list screen's UI state, building one CareerCourseItem
 * per loaded course. toUiState is the entry point and calls the private formatters. These read a
 * course's nullable price, duration, level and promotion fields and return null when the data for
 * a text is missing. Strings come from resourceSource templates, currency signs from
 * currencyRepository, and the icon depends on appThemeRepository's dark-theme flag. Each item's
 * list index is carried into its analytics info.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.model

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import strings.AlertStringIds
import courses.ui.CareerCourseItem
import courses.ui.CoursesSort
import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourseFormat
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCoursePromotion
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourseProviderIcon
import ru.hh.applicant.feature.career_courses.alrorix.domain.model.CareerCourseSort
import ru.hh.applicant.feature.career_courses.alrorix.presentation.toTextRes
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import toothpick.InjectConstructor

@InjectConstructor
internal class CareerCoursesListUiConverter(
	private val appThemeRepository: AppThemeRepository,
	private val resourceSource: ResourceSource,
	private val currencyRepository: CurrencyRepository
) {

	/**
	 * Only a LoadableValue yields Content, and its key is the active sort. A null key gives an
	 * empty sort id, while the title falls back to the relevant sort's text.
	 */
	fun toUiState(state: PaginationState<CareerCourse, out CareerCourseSort, Unit>): CareerCoursesListUiState {
		return when (state) {
			is PaginationState.LoadableValue -> CareerCoursesListUiState.Content(
				coursesCount = state.totalCount,
				currentSort = CoursesSort(
					title = state.key.toTextRes(),
					id = state.key?.name.orEmpty(),
				),
				courses = state.items.mapIndexed { index: Int, course: CareerCourse ->
					CareerCourseItem(
						id = course.id,
						name = course.name,
						iconUrl = course.provider?.icon?.let {
							// The theme flag is read for each course during the call, so a theme
							// change shows up on the next toUiState.
							selectIconUrl(
								icon = it,
								isDarkTheme = appThemeRepository.isDarkTheme(),
							)
						},
						advertLink = course.advert?.link,
						duration = formatDuration(course),
						promotion = formatPromotion(course.price?.promotion),
						pricePerMonth = formatMonthlyPrice(
							amountPerMonth = course.price?.amountPerMonth,
							currencyCode = course.price?.currency,
						),
						fullAmount = formatPriceLabel(course),
						discountAmount = formatPriceText(course),
						promoCode = course.price?.promotion?.code,
						link = course.link,
						analyticsInfo = course.toCourseItem(index)
					)
				},
				isPaginationEnabledState = state.hasNextPage,
				showLoadingProgress = state.isNextPageLoading,
				showLoadingError = state.nextPageError
			)

			is PaginationState.EmptyPagination -> CareerCoursesListUiState.Error
			is PaginationState.EndPagination -> CareerCoursesListUiState.Loading
			else -> CareerCoursesListUiState.Initial
		}
	}

	/**
	 * Prefers the variant for the current theme and falls back to defaultIconUrl. For example,
	 * dark theme with darkIconUrl null returns defaultIconUrl, which may itself be null.
	 */
	private fun selectIconUrl(icon: CareerCourseProviderIcon, isDarkTheme: Boolean): String? =
		(if (isDarkTheme) icon.darkIconUrl else icon.lightIconUrl) ?: icon.defaultIconUrl

	private fun formatDuration(course: CareerCourse): String? {
		val minutes = course.duration?.value
		val unit = course.duration?.type
		val level = course.level?.from
		val isOffline = course.format == CareerCourseFormat.OFFLINE

		// Level forms come before plain ones, and offline is checked first within each pair. A
		// duration needs both value and type, so an offline course with a level but no type gives
		// null.
		return when {
			isOffline && minutes != null && unit != null && level != null ->
				resourceSource.format(AlertStringIds.offlineDurationWithLevel, level, minutes, unit)
			minutes != null && unit != null && level != null ->
				resourceSource.format(AlertStringIds.durationWithLevel, level, minutes, unit)
			isOffline && minutes != null && unit != null ->
				resourceSource.format(AlertStringIds.offlineDuration, minutes, unit)
			minutes != null && unit != null ->
				resourceSource.format(AlertStringIds.duration, minutes, unit)
			else -> null
		}
	}

	private fun formatPriceLabel(course: CareerCourse): String? {
		val amountPerMonth = course.price?.amountPerMonth
		val fullPrice = course.price?.fullAmount
		val currencyCode = course.price?.currency
		val discounted = course.price?.discountAmount

		// The first matching branch wins. With a monthly amount, a total is wrapped in the
		// fullPrice template, discount preferred over full; without one, the bare total is used.
		// For example, monthly 5000, full 60000 and discount 48000 give the template filled with
		// formatted 48000; only full 60000 gives formatted 60000; no amounts give the noPrice
		// string.
		return when {
			amountPerMonth != null && fullPrice != null && discounted != null ->
				resourceSource.format(AlertStringIds.fullPrice, formatPrice(discounted, currencyCode).orEmpty())

			amountPerMonth != null && fullPrice != null ->
				resourceSource.format(AlertStringIds.fullPrice, formatPrice(fullPrice, currencyCode).orEmpty())

			fullPrice != null && discounted != null ->
				formatPrice(discounted, currencyCode).orEmpty()

			fullPrice != null ->
				formatPrice(fullPrice, currencyCode).orEmpty()

			// Only a monthly price is known: no label
			amountPerMonth != null -> null

			else -> resourceSource.getString(AlertStringIds.noPrice)
		}
	}

	private fun formatMonthlyPrice(
		amountPerMonth: Int?,
		currencyCode: String?
	): String? {
		// Both parts are required, so with no currency there is no monthly text even when the
		// amount is set.
		if (amountPerMonth == null || currencyCode == null) return null

		val formattedPrice = formatPrice(amountPerMonth, currencyCode).orEmpty()
		return resourceSource.format(AlertStringIds.monthlyPrice, formattedPrice)
	}

	private fun formatPriceText(course: CareerCourse): String? {
		val fullPrice = course.price?.fullAmount
		val discountPrice = course.price?.discountAmount
		val currencyCode = course.price?.currency

		// When both amounts exist, this returns the full price, which the item receives as
		// discountAmount beside the discounted total from formatPriceLabel.
		return when {
			fullPrice != null && discountPrice != null ->
				formatPrice(fullPrice, currencyCode)
			discountPrice != null ->
				formatPrice(discountPrice, currencyCode)
			else -> null
		}
	}

	private fun formatPromotion(promotion: CareerCoursePromotion?): String? {
		val discount = promotion?.discount
		val promoCode = promotion?.code

		return when {
			// The promotion line appears only when both discount and code are present.
			discount != null && promoCode != null ->
				resourceSource.format(AlertStringIds.promotion, discount, promoCode)
			else -> null
		}
	}

	/**
	 * A missing currency code returns null, which callers using orEmpty turn into an empty text.
	 */
	private fun formatPrice(rawAmount: Int?, currencyCode: String?): String? {
		if (rawAmount == null || currencyCode == null) return null
		val sign = currencyRepository.getCurrencySign(
			CurrencyCode.fromCode(currencyCode)
		)
		return "${rawAmount.formatInt()} $sign"
	}

	private fun CareerCourse.toCourseItem(
		index: Int
	) = CareerCoursePreviewAnalyticsInfo(
		courseId = id,
		courseName = name,
		purpose = purpose.name,
		levelFrom = level?.from,
		levelTo = level?.to,
		providerId = provider?.id,
		providerName = provider?.name,
		skillId = skill?.id,
		index = index,
		professionId = profession?.id.toString(),
		coursePrice = getPriceAmount()
	)

	/**
	 * Takes the first non-null of the discount, full and monthly amounts, else 0. For example,
	 * full 60000 with monthly 5000 gives 60000.
	 */
	private fun CareerCourse.getPriceAmount(): Int {
		return price?.discountAmount ?: price?.fullAmount ?: price?.amountPerMonth ?: 0
	}

}
