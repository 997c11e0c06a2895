package resumeinfo

import ru.hh.applicant.core.model.resume.PersonalInfo
import ru.hh.shared.core.data_source.region.CountryCode

/**
 * The applicant's name and phone as a resume shows them; null for what the resume doesn't give.
 */
object PersonalInfoFormatter {

    fun getFullName(personalInfo: PersonalInfo): String? =
        listOf(personalInfo.lastName, personalInfo.firstName, personalInfo.middleName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifEmpty { null }

    fun getPhone(personalInfo: PersonalInfo): String? = personalInfo.phone?.fullNumber

    /**
     * The phone's digits grouped as the country writes them (+7 999 123-45-67 for an 11-digit
     * number); another length stays as given.
     */
    fun formatPhone(personalInfo: PersonalInfo, countryCode: CountryCode): String? {
        val phone = getPhone(personalInfo)?.takeIf { it.isNotBlank() } ?: return null
        val digits = phone.filter(Char::isDigit)
        return if (digits.length == FULL_LENGTH) {
            "+${digits[0]} ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
        } else {
            phone
        }
    }

    private const val FULL_LENGTH = 11
}
