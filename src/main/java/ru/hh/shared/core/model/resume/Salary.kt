package ru.hh.shared.core.model.resume

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A salary: its amount and the code of its currency.
 */
@Parcelize
data class Salary(
    val amount: Int,
    val currencyCode: String
) : Serializable, Parcelable {
    companion object {
        private const val serialVersionUID = 1L

        private val EMPTY = Salary(amount = 0, currencyCode = "")

        fun empty(): Salary = EMPTY
    }
}
