/*
 * Holds the resume's personal section as a Serializable value. All fields default, so
 * PersonalInfo() is a complete section: gender comes from Gender.unknown(), the photo is a
 * PhotoInfo with empty id and url, and age, city and phone stay null.
 */
package ru.hh.applicant.core.model.resume

import java.io.Serializable
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area

/**
 * The resume's personal section: the applicant's gender, age, city, citizenships and photo.
 */
data class PersonalInfo(
    val gender: Gender = Gender.unknown(),
    val age: Int? = null,
    val currentCity: Area? = null,
    val citizenship: List<Citizenship> = emptyList(),
    val photoInfo: PhotoInfo = PhotoInfo(id = "", photoUrl = ""),
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String = "",
    val phone: ResumePhone? = null,
    val businessTripReadiness: String = "",
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape, so compatible field changes keep saved copies readable.
         */
        private const val serialVersionUID = 1L
    }
}
