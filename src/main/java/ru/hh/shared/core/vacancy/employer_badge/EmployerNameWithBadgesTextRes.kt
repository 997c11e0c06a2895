/*
 * Turns an employer name into text that, when there are badges, ends with a spacer and an
 * inline-content placeholder, so whatever inline content is registered under that id can draw the
 * badges. asTextBundle wraps asAnnotatedString, while asString gives only the bare name. Parceling
 * writes the name, the badge count, then each badge's enum name, and createFromParcel reads them
 * back in that same order. Equality and hashing cover both the name and the ordered badge list.
 */
package ru.hh.shared.core.vacancy.employer_badge

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

internal class EmployerNameWithBadgesTextRes(       private val employerName: String,
        private val badges: List<EmployerBadgesUiModel>,
    ) : TextRes.CustomTextRes {

        @Composable
        override fun asString(): String {
            // Badges are dropped here, so plain-string uses show only the name.
            return employerName
        }

        @Composable
        override fun asTextBundle(enabled: Boolean): TextBundle {
            return TextBundle.Builder().apply {
                appendAnnotatedString {
                    append(asAnnotatedString(enabled))
                }
            }.build()
        }

        @Composable
        override fun asAnnotatedString(enabled: Boolean): AnnotatedString {
            return AnnotatedString.Builder().apply {
                append(employerName)
                // With an empty list the result is the bare name, with no trailing spacer or empty
                // slot.
                if (badges.isNotEmpty()) {
                    // Two spaces keep the badge slot from touching the last letter of the name.
                    append(EMPLOYER_BADGES_SPACER)
                    // placeholder for the badges inline content
                    appendInlineContent(EMPLOYER_BADGES_NAME)
                }
            }.toAnnotatedString()
        }

        /**
         * The field order here must match createFromParcel exactly, or the reads will shift onto
         * the wrong values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(employerName)
            dest.writeInt(badges.size)
            for (badge in badges) {
                dest.writeString(badge.name)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmployerNameWithBadgesTextRes) return false

            if (employerName != other.employerName) return false
            if (badges != other.badges) return false

            return true
        }

        override fun hashCode(): Int {
            var result = employerName.hashCode()
            result = 31 * result + badges.hashCode()
            return result
        }

        override fun toString(): String {
            return "EmployerNameWithBadgesTextRes(employerName=$employerName, badges=$badges)"
        }

        companion object CREATOR : Parcelable.Creator<EmployerNameWithBadgesTextRes> {
            private const val EMPLOYER_BADGES_SPACER = "  "
            private const val EMPLOYER_BADGES_NAME = "EMPLOYER_BADGES"

            override fun createFromParcel(parcel: Parcel): EmployerNameWithBadgesTextRes {
                // Never null on the read side, because writeToParcel always writes the non-null
                // name first.
                val employerName = parcel.readString()!!
                val badgesCount = parcel.readInt()
                val badges = buildList {
                    repeat(badgesCount) {
                        // valueOf throws if the stored name does not match a constant of the enum.
                        add(EmployerBadgesUiModel.valueOf(parcel.readString()!!))
                    }
                }
                return EmployerNameWithBadgesTextRes(
                    employerName = employerName,
                    badges = badges,
                )
            }

            override fun newArray(size: Int): Array<EmployerNameWithBadgesTextRes?> {
                return arrayOfNulls(size)
            }
        }
    }
