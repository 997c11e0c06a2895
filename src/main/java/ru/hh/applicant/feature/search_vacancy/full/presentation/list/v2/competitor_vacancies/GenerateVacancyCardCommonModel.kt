/*
 * Builds a vacancy card from fixed sample content, with only the id coming from the caller. The
 * header, employer and body parts are filled from constants and nest into a VacancyCardUiModel,
 * which is wrapped in a VacancyCardCommonModel.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies

import app.applicant.ApplicantStatus
import cardbody.VacancyCardBodyUiModel
import employer.VacancyCardEmployerUiModel
import app.vacancy.VacancyCardHeaderUiModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListeners
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel

/**
 * All content apart from the id is the same on every call, so only the id tells generated cards
 * apart.
 */
fun generateVacancyCardCommonModel(id: String): VacancyCardCommonModel {
    val header = VacancyCardHeaderUiModel(
        "Сейчас смотрят 53 человека",
        "Водитель на корпоративный автомобиль",
        "от 150 000 ₽ на руки",
        false,
        true
    )

    val employer = VacancyCardEmployerUiModel(
        "ООО Ромашка",
        emptyList(),
        "Москва, Академический",
        emptyList(),
        "some url",
        true,
        true,
        null
    )

    // The number and flags are passed by position; keep them in the constructor's order.
    val body = VacancyCardBodyUiModel(
        74,
        "Опыт от 1 года до 3 лет",
        "Выплаты раз в неделю",
        listOf("Откликнитесь среди первых", "Можно без резюме", "Подработка"),
        "Подготовка ресторана к открытию, сервировка стола.",
        true,
        true,
        false,
        "Опубликовано сегодня"
    )

    // No click handling is wired: empty listeners, the EMPTY click model and the no-op
    // three-argument lambda below.
    val listeners = VacancyCardClickListeners.empty()
    val click = VacancyCardClickModel.EMPTY
    val applicantStatus = ApplicantStatus.NoSpecificStatus(true, true)

    // The nested card takes the id first, while the outer wrapper's extra arguments are null and
    // an empty string.
    return VacancyCardCommonModel(
        VacancyCardUiModel(
            id,
            false,
            false,
            header,
            employer,
            body,
            applicantStatus,
            listeners,
            click,
            { _, _, _ -> }
        ),
        null,
        ""
    )
}
