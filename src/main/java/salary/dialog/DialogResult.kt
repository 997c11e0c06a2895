/*
 * A salary dialog ends either as Data, holding a Salary and an optional Parcelable payload, or as
 * Dismiss; both carry a requestCode.
 */
package salary.dialog

import android.os.Parcelable
import ru.hh.shared.core.model.resume.Salary

sealed interface DialogResult {
    val requestCode: Int

    data class Data(
        val salary: Salary,
        val payload: Parcelable? = null,
        override val requestCode: Int
    ) : DialogResult

    data class Dismiss(override val requestCode: Int) : DialogResult
}
