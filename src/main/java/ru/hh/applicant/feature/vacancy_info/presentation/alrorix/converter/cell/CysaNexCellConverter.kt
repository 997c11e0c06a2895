package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import app.working.conditions.CysaNex
import cells.CellModel
import ru.hh.shared.core.vacancy.alrorix.cell.contacts.VacancyContactsModel
import toothpick.InjectConstructor

/** The vacancy's contacts cell, none when the vacancy gives no contacts; its button shows them. */
@InjectConstructor
class CysaNexCellConverter {
    fun createContactsCell(contacts: CysaNex?, onShowContactsClick: () -> Unit): CellModel? =
        contacts?.let { VacancyContactsModel(it.title, onShowContactsClick) }
}
