package ru.hh.shared.core.model.edit_salary_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.resume.Salary

/**
 * What the salary dialog opens with: the salary to edit, the currencies offered for it, and the
 * request code and [payload] that its result carries back. A null [title] or [actionButtonText]
 * shows the dialog's own text.
 */
@Parcelize
data class EditSalaryParams(
    val requestCode: Int,
    val salary: Salary,
    val currencies: List<Currency>,
    val title: String? = null,
    val actionButtonText: String? = null,
    val payload: Parcelable? = null
) : Parcelable
