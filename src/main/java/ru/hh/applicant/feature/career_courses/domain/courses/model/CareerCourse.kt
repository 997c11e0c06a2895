package ru.hh.applicant.feature.career_courses.domain.courses.model

import kotlinx.serialization.Serializable
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose

/**
 * A career course as the server lists it. Everything but its id, name, link and purpose may be
 * missing.
 */
@Serializable
data class CareerCourse(
    val id: Int,
    val name: String,
    val link: String,
    val purpose: CareerCoursePurpose = CareerCoursePurpose.ALL,
    val format: CareerCourseFormat? = null,
    val provider: CareerCourseProvider? = null,
    val advert: CareerCourseAdvert? = null,
    val level: CareerCourseLevel? = null,
    val duration: CareerCourseDuration? = null,
    val price: CareerCoursePrice? = null,
    val skill: CareerCourseSkill? = null,
    val profession: CareerCourseProfession? = null,
)
