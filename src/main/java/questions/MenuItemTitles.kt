package questions

import ru.hh.android.R

/**
 * The questions the applicant may ask the employer from the vacancy screen, the employer's usual answers to the
 * first five, and the format an answer is shown in.
 */
object MenuItemTitles {
    val firstQuestion: Int = R.string.vacancy_question_first
    val firstAnswer: Int = R.string.vacancy_question_first_answer
    val secondQuestion: Int = R.string.vacancy_question_second
    val secondAnswer: Int = R.string.vacancy_question_second_answer
    val thirdQuestion: Int = R.string.vacancy_question_third
    val thirdAnswer: Int = R.string.vacancy_question_third_answer
    val fourthQuestion: Int = R.string.vacancy_question_fourth
    val fourthAnswer: Int = R.string.vacancy_question_fourth_answer
    val fifthQuestion: Int = R.string.vacancy_question_fifth
    val fifthAnswer: Int = R.string.vacancy_question_fifth_answer
    val sixthQuestion: Int = R.string.vacancy_question_sixth
    val answerFormat: Int = R.string.vacancy_question_answer_format
}
