/*
 * Selectable subposition entry that can travel in a Parcel together with its professional roles.
 * Writing and reading must follow the same order: id, value, role count, then each role as a
 * Serializable.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.model

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData

/**
 * Marks the class as stable for Compose, so unchanged instances can skip recomposition.
 */
@Immutable
class SubpositionItem(
    override val id: String,
    override val value: String,
    val professionalRoles: List<ResumeProfessionalRoleItem>
) : SelectItemData {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(value)
        writeInt(professionalRoles.size)
        professionalRoles.forEach { writeSerializable(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubpositionItem> = object : Parcelable.Creator<SubpositionItem> {
            override fun createFromParcel(parcel: Parcel): SubpositionItem {
                return SubpositionItem(
                    id = parcel.readString()!!,
                    value = parcel.readString()!!,
                    professionalRoles = List(parcel.readInt()) {
                        // Reads as many roles as the count written earlier, so with a count of 2
                        // this block runs twice and casts each Serializable back to the role type.
                        parcel.readSerializable() as ResumeProfessionalRoleItem
                    }
                )
            }

            override fun newArray(size: Int): Array<SubpositionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
