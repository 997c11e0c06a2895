package strings

import ru.hh.android.R

/**
 * The experience a vacancy asks for, as a card shows it.
 */
object ExperienceStringIds {
    val noExperience = R.string.vacancy_experience_none
    val between1And3 = R.string.vacancy_experience_1_3
    val between3And6 = R.string.vacancy_experience_3_6
    val moreThan6 = R.string.vacancy_experience_6
}
