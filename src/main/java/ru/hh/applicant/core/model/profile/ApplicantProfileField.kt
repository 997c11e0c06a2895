/*
 * Models applicant profile fields as a sealed family of typed wrappers. Each wrapper pairs a value
 * with its FieldConditions and carries a FieldType tag that its subclass fixes. Every subclass
 * implements Parcelable by hand: writeToParcel writes the value first and the conditions last, and
 * the matching CREATOR reads them back in that same order, so the two sides must change together.
 * Strings are written directly, booleans as an int, and other single values through Java
 * serialization. Most list values are written as a count followed by each serialized element.
 * FieldType maps each kind to a string literal and can look a kind up by that literal.
 */
package ru.hh.applicant.core.model.profile

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.model.language.LanguageItem
import ru.hh.shared.core.model.relocation.Relocation

/**
 * T is the type of the wrapped value, which may be nullable or a list depending on the subclass.
 * fieldType is fixed in each subclass's constructor call, so it is never written to or read from
 * the parcel.
 */
sealed class ApplicantProfileField<T>(val fieldType: FieldType) : Parcelable {
    abstract val fieldValue: T
    abstract val fieldConditions: FieldConditions

    /**
     * The value may be null: writeString and readString carry a null string across the parcel and
     * return it as null.
     */
    data class FirstNameField(override val fieldValue: String?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<String?>(FieldType.FIRST_NAME), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<FirstNameField> {
                // Reads the string and then the conditions, matching writeToParcel below.
                // Conditions are declared non-null, so they are always written non-null and the
                // cast succeeds.
                override fun createFromParcel(parcel: Parcel) = FirstNameField(
                    parcel.readString(),
                    parcel.readSerializable() as FieldConditions
                )

                // Required by Parcelable.Creator, and it only allocates an array of nulls.
                override fun newArray(size: Int): Array<FirstNameField?> = arrayOfNulls(size)
            }
            /**
             * Fixed serialization id for the Java Serializable path, which is separate from the
             * Parcelable path.
             */
            private const val serialVersionUID = 1L
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Same layout as FirstNameField: a nullable string followed by the serialized conditions.
     */
    data class MiddleNameField(override val fieldValue: String?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<String?>(FieldType.MIDDLE_NAME), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<MiddleNameField> {
                override fun createFromParcel(parcel: Parcel) = MiddleNameField(
                    parcel.readString(),
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<MiddleNameField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Same layout as FirstNameField. Only the FieldType tag differs.
     */
    data class LastNameField(override val fieldValue: String?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<String?>(FieldType.LAST_NAME), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<LastNameField> {
                override fun createFromParcel(parcel: Parcel) = LastNameField(
                    parcel.readString(),
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<LastNameField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * The birth date is kept as a nullable string, and nothing here parses or checks its format.
     */
    data class BirthDateField(override val fieldValue: String?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<String?>(FieldType.BIRTH_DATE), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<BirthDateField> {
                override fun createFromParcel(parcel: Parcel) = BirthDateField(
                    parcel.readString(),
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<BirthDateField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Area goes through Java serialization. A null area is written as null and read back as null
     * because the cast is to Area?.
     */
    data class AreaField(override val fieldValue: Area?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<Area?>(FieldType.AREA), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<AreaField> {
                // The first readSerializable must consume the area written first. Swapping the two
                // reads would cast a FieldConditions to Area and throw.
                override fun createFromParcel(parcel: Parcel) = AreaField(
                    parcel.readSerializable() as Area?,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<AreaField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Gender is nullable and serialized the same way as the area.
     */
    data class GenderField(override val fieldValue: Gender?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<Gender?>(FieldType.GENDER), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<GenderField> {
                override fun createFromParcel(parcel: Parcel) = GenderField(
                    parcel.readSerializable() as Gender?,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<GenderField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * The relocation value is non-null, so the plain cast to Relocation relies on writeToParcel
     * always having written a real object.
     */
    data class RelocationField(override val fieldValue: Relocation, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<Relocation>(FieldType.RELOCATION), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<RelocationField> {
                override fun createFromParcel(parcel: Parcel) = RelocationField(
                    parcel.readSerializable() as Relocation,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<RelocationField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Written as an int count, then each ticket serialized, then the conditions. For example, two
     * tickets produce int 2, ticket, ticket, conditions.
     */
    data class WorkTicketField(override val fieldValue: List<WorkTicket>, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<List<WorkTicket>>(FieldType.WORK_TICKET), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkTicketField> {
                override fun createFromParcel(parcel: Parcel): WorkTicketField {
                    // The count comes first so the loop knows how many elements to read. It also
                    // pre-sizes the list.
                    val size = parcel.readInt()
                    val workTickets = ArrayList<WorkTicket>(size)
                    // An empty list gives a count of 0, so the loop does not run and the next read
                    // is the conditions.
                    for (i in 0 until size) {
                        workTickets.add(parcel.readSerializable() as WorkTicket)
                    }
                    // The conditions are read only after every ticket, which mirrors the write
                    // order. Reading them earlier would consume a ticket object instead.
                    val conditions = parcel.readSerializable() as FieldConditions
                    return WorkTicketField(workTickets, conditions)
                }

                override fun newArray(size: Int): Array<WorkTicketField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count must be written before the elements, because createFromParcel reads it
            // first to size its loop.
            out.writeInt(fieldValue.size)
            fieldValue.forEach { out.writeSerializable(it) }
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * The metro station is nullable and serialized directly, the same way as AreaField.
     */
    data class MetroField(override val fieldValue: MetroStation?, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<MetroStation?>(FieldType.METRO), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetroField> {
                override fun createFromParcel(parcel: Parcel) = MetroField(
                    parcel.readSerializable() as MetroStation?,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<MetroField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Uses the same count-prefixed layout as WorkTicketField, but with LanguageItem elements.
     */
    data class LanguageField(override val fieldValue: List<LanguageItem>, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<List<LanguageItem>>(FieldType.LANGUAGE), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<LanguageField> {
                // For example, the parcel sequence 3, item, item, item, conditions yields a
                // three-element list. A corrupted count would shift every later read.
                override fun createFromParcel(parcel: Parcel): LanguageField {
                    val size = parcel.readInt()
                    val languages = ArrayList<LanguageItem>(size)
                    for (i in 0 until size) {
                        languages.add(parcel.readSerializable() as LanguageItem)
                    }
                    // The conditions are read inline after the loop. At this point every language
                    // item has already been consumed.
                    return LanguageField(languages, parcel.readSerializable() as FieldConditions)
                }

                override fun newArray(size: Int): Array<LanguageField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        /**
         * The size, the elements and the conditions must stay in this order to match
         * createFromParcel above.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(fieldValue.size)
            fieldValue.forEach {
                out.writeSerializable(it)
            }
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Uses the same count-prefixed layout as the other list fields, but with Citizenship elements.
     */
    data class CitizenshipField(override val fieldValue: List<Citizenship>, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<List<Citizenship>>(FieldType.CITIZENSHIP), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<CitizenshipField> {
                // Rebuilds the list element by element, and an empty list still reads its count of
                // 0.
                override fun createFromParcel(parcel: Parcel): CitizenshipField {
                    val size = parcel.readInt()
                    val citizenships = ArrayList<Citizenship>(size)
                    for (i in 0 until size) {
                        citizenships.add(parcel.readSerializable() as Citizenship)
                    }
                    return CitizenshipField(citizenships, parcel.readSerializable() as FieldConditions)
                }

                override fun newArray(size: Int): Array<CitizenshipField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        /**
         * The element count goes first, followed by each citizenship and then the conditions.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(fieldValue.size)
            fieldValue.forEach {
                out.writeSerializable(it)
            }
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * The boolean travels as an int because this code writes and reads it through int calls.
     */
    data class HasVehicleField(override val fieldValue: Boolean, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<Boolean>(FieldType.HAS_VEHICLE), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<HasVehicleField> {
                // Any nonzero int reads as true. writeToParcel only ever writes 1 or 0, so true
                // becomes 1 and false becomes 0.
                override fun createFromParcel(parcel: Parcel) = HasVehicleField(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<HasVehicleField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (fieldValue) 1 else 0)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Here the list of strings uses Parcel's own string-list calls rather than a manual count and
     * serialized elements.
     */
    data class DriverLicenseTypesField(override val fieldValue: List<String>, override val fieldConditions: FieldConditions) :
        ApplicantProfileField<List<String>>(FieldType.DRIVER_LICENSE_TYPES), Serializable {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<DriverLicenseTypesField> {
                // The non-null assertion relies on writeToParcel always receiving a non-null list.
                // A null list would be read back as null and fail here.
                override fun createFromParcel(parcel: Parcel) = DriverLicenseTypesField(
                    parcel.createStringArrayList()!!,
                    parcel.readSerializable() as FieldConditions
                )

                override fun newArray(size: Int): Array<DriverLicenseTypesField?> = arrayOfNulls(size)
            }
            private const val serialVersionUID = 1L
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the list size and the strings in one call. createStringArrayList reads that
            // layout back.
            out.writeStringList(fieldValue)
            out.writeSerializable(fieldConditions)
        }
    }

    /**
     * Each constant's literal is the string form used by findByLiteral. The declaration order here
     * does not follow the order of the subclasses above.
     */
    enum class FieldType(val fieldTypeLiteral: String) {
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        MIDDLE_NAME("middle_name"),
        AREA("area"),
        BIRTH_DATE("birth_date"),
        CITIZENSHIP("citizenship"),
        DRIVER_LICENSE_TYPES("driver_license_types"),
        GENDER("gender"),
        HAS_VEHICLE("has_vehicle"),
        LANGUAGE("language"),
        METRO("metro"),
        RELOCATION("relocation"),
        WORK_TICKET("work_ticket");

        companion object {
            /**
             * Matches the literal exactly and is case-sensitive, returning the first match. For
             * example, "metro" gives METRO, while "Metro", an unknown literal or null gives null.
             */
            fun findByLiteral(id: String?): FieldType? = FieldType.entries.firstOrNull { it.fieldTypeLiteral == id }
        }
    }
}
