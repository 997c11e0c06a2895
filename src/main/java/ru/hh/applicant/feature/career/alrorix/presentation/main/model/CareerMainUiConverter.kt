/*
 * Turns the bound career screen state into CareerMainState.Content for the UI. convert hands each
 * part of BoundState to its own private mapper. The chosen goal feeds both the goal card and the
 * banner, the courses resource feeds both the courses card and the preview list, and the articles
 * resource feeds the articles cell. AppThemeRepository is read once per course to pick an icon
 * URL. ResourceSource resolves the banner strings to plain text at conversion time, while the
 * other sections keep TextRes.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.model

import app.career2.BoundState
import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import career.courses.preview.CareerCoursesInfo
import career.courses.preview.CareerCoursesPreviewInfo
import career.courses.preview.CareerCoursesPreviewItem
import career.courses.preview.CareerCoursesPreviewList
import career.courses.preview.CareerExpert
import career.courses.preview.CareerGoalInfo
import careerres.CareerStrings
import cells.CellModel
import career.courses.CareerCourseIcon
import career.courses.CareerCoursePreviewItem
import career.courses.CareerCoursesPreview
import goals.CareerRuBanner
import experts.ExpertsPhotoRes
import ru.hh.android.R
import resource.Resource
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainState.Content
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.utils.kotlin.converter.orDefault
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
class CareerMainUiConverter(
    private val resourceSource: ResourceSource,
    private val appThemeRepository: AppThemeRepository,
) {

    /**
     * The mappers do not depend on one another, so their order here does not matter. A loading or
     * failed courses resource still yields full Content, with that section in the matching state.
     */
    internal fun convert(boundState: BoundState): Content {
        val careerGoals = mapGoals(boundState.careerState.careerGoals)
        val careerRuBanner = mapRuBanner(boundState.careerState)
        val careerCoursesCard = mapCoursesCard(boundState.careerCoursesPreview)
        val careerCoursesPreview = mapCoursesPreview(boundState.careerCoursesPreview)
        val careerExperts = mapExperts()
        val articlesPreview = mapArticles(boundState.articlesPreview)

        return Content(
            careerGoals = careerGoals,
            careerCoursesCard = careerCoursesCard,
            careerRuBanner = careerRuBanner,
            careerCoursesPreview = careerCoursesPreview,
            careerExperts = careerExperts,
            articlesPreview = articlesPreview,
        )
    }

    /**
     * Success with a non-empty list maps to a Success of converted items, and Success with a null
     * or empty list maps to Failure. Loading and Empty map to Loading, and any other state maps to
     * Failure. For example, Success holding 3 courses with total 12 gives 3 items and total 12.
     */
    private fun mapCoursesPreview(coursesPreview: Resource<CareerCoursesPreview>): CareerCoursesPreviewInfo {
        return when (coursesPreview) {
            is Resource.Success -> {
                // Inside Success, both the data and its course list may be null.
                val courses = coursesPreview.data?.courses

                if (!courses.isNullOrEmpty()) {
                    CareerCoursesPreviewInfo(
                        Resource.Success(
                            CareerCoursesPreviewList(
                                courses = courses.map {
                                    CareerCoursesPreviewItem(
                                        name = it.name,
                                        iconUrl = pickThemeText(
                                            it.icon,
                                            appThemeRepository.isDarkTheme()
                                        ),
                                        advertLink = it.advertLink,
                                        levelFrom = it.levelFrom,
                                        duration = it.duration,
                                        link = it.link,
                                        analyticsInfo = convertCourse(it),
                                    )
                                },
                                total = coursesPreview.data?.total.orDefault()
                            )
                        )
                    )
                } else {
                    // An empty success is reported as a failure with its own message rather than
                    // as an empty list.
                    CareerCoursesPreviewInfo(Resource.Failure(Throwable("Empty courses")))
                }
            }
            is Resource.Loading, is Resource.Empty -> CareerCoursesPreviewInfo(Resource.Loading())
            else -> CareerCoursesPreviewInfo(Resource.Failure(Throwable("Error load courses")))
        }
    }

    // Falls back to the default icon when the themed one is missing
    private fun pickThemeText(icon: CareerCourseIcon, isDarkTheme: Boolean): String? {
        // Dark theme takes lightIconUrl and light theme takes darkIconUrl. For example, dark theme
        // with lightIconUrl null yields defaultIconUrl, or null if that is missing too.
        return if (isDarkTheme) icon.lightIconUrl ?: icon.defaultIconUrl
        else icon.darkIconUrl ?: icon.defaultIconUrl
    }

    /**
     * Copies the course's identifying fields into the analytics payload, with name renamed to
     * courseName. The ids, purpose, provider, levelTo, index and price reach only this payload,
     * not the displayed item.
     */
    private fun convertCourse(item: CareerCoursePreviewItem): CareerCoursePreviewAnalyticsInfo =
        CareerCoursePreviewAnalyticsInfo(
            courseId = item.courseId,
            courseName = item.name,
            purpose = item.purpose,
            levelFrom = item.levelFrom,
            levelTo = item.levelTo,
            providerId = item.providerId,
            providerName = item.providerName,
            skillId = item.skillId,
            index = item.index,
            professionId = item.professionId,
            coursePrice = item.coursePrice,
        )

    /**
     * Static content that takes no input: a fixed title and description plus three expert photos
     * in a fixed order.
     */
    private fun mapExperts(): CareerExpert {
        return CareerExpert(
            title = TextRes.fromRes(CareerStrings.career_experts_title),
            subtitle = TextRes.fromRes(CareerStrings.career_experts_description),
            icons = listOf(
                ExpertsPhotoRes.firstPhoto,
                ExpertsPhotoRes.secondPhoto,
                ExpertsPhotoRes.thirdPhoto
            )
        )
    }

    /**
     * This reads data in any resource state, so the card always exists and only its count depends
     * on data. A total of 12 becomes the text "12", and null data gives no count.
     */
    private fun mapCoursesCard(coursesPreview: Resource<CareerCoursesPreview>): CareerCoursesInfo {
        return CareerCoursesInfo(
            title = TextRes.fromRes(CareerStrings.career_courses_card_title),
            iconResId = IconRes(R.drawable.career_courses_card_icon),
            label = TextRes.fromRes(CareerStrings.career_courses_card_label),
            description = TextRes.fromRes(CareerStrings.career_courses_card_action),
            count = coursesPreview.data?.let { "${it.total}".toTextRes() },
        )
    }

    /**
     * Null means no goal has been chosen and gives only the empty-goal title. Each goal gives its
     * own title plus the shared change subtitle, and a new CareerGoal needs a branch here.
     */
    private fun mapGoals(careerGoals: CareerGoal?): CareerGoalInfo {
        return when (careerGoals) {
            null -> CareerGoalInfo(
                title = TextRes.fromRes(CareerStrings.career_goal_empty)
            )

            CareerGoal.START_NEW_PROFESSION -> CareerGoalInfo(
                title = TextRes.fromRes(CareerStrings.start_new_profession),
                subtitle = TextRes.fromRes(CareerStrings.career_goal_change),
            )

            CareerGoal.IMPROVE_SKILLS -> CareerGoalInfo(
                title = TextRes.fromRes(CareerStrings.improve_skills),
                subtitle = TextRes.fromRes(CareerStrings.career_goal_change),
            )

            CareerGoal.FIND_GROWING_POINT -> CareerGoalInfo(
                title = TextRes.fromRes(CareerStrings.find_growing_point),
                subtitle = TextRes.fromRes(CareerStrings.career_goal_change),
            )

        }
    }

    /**
     * Success yields its data and Loading yields the value it carries. Any other state gives null,
     * which leaves articlesPreview absent.
     */
    private fun mapArticles(articlesPreview: Resource<CellModel>): CellModel? {
        return when (articlesPreview) {
            is Resource.Success -> articlesPreview.data
            is Resource.Loading -> articlesPreview.value
            else -> null
        }
    }

    /**
     * Only START_NEW_PROFESSION and FIND_GROWING_POINT produce a banner, each using its own link
     * from the resume state's career links. Other goals, or no goal, give a pair of nulls. The
     * banner is null whenever the link is missing, and the non-null assertions below rely on the
     * takeIf check.
     */
    private fun mapRuBanner(state: CareerFeature.State): CareerRuBanner? {
        return when (state.careerGoals) {
            CareerGoal.START_NEW_PROFESSION -> Pair(
                state.careerResumeState?.careerLinks?.careerTrackUrl,
                CareerStrings.career_ru_stp,
            )

            CareerGoal.FIND_GROWING_POINT -> Pair(
                state.careerResumeState?.careerLinks?.calcUrl,
                CareerStrings.career_ru_fgp,
            )

            else -> Pair(null, null)
        }
            // The banner is shown only when both the link and the title are known
            .takeIf { it.first != null && it.second != null }
            ?.let { (url, stringRes) ->
                CareerRuBanner(
                    title = resourceSource.getString(stringRes!!),
                    button = resourceSource.getString(CareerStrings.career_ru_goal_button),
                    cancelButton = resourceSource.getString(CareerStrings.career_ru_cancel_button),
                    link = url!!,
                )
            }

    }
}
