/*
 * Turns a count of seconds into text through templates the caller supplies, padding seconds to two
 * digits.
 */
package ru.hh.shared.core.utils.android

fun Int.formatDuration(
    convertTimeWithSeconds: (String) -> String,
    convertTimeWithMinutesAndSeconds: (Int, String) -> String,
): String {
    // Zero and negative values give an empty string. For example, 5 passes "05" to the seconds
    // template, and 75 passes 1 and "15".
    return when(this) {
        in 1..59 -> {
            convertTimeWithSeconds(padWithZero())
        }
        in 60..Int.MAX_VALUE -> {
            convertTimeWithMinutesAndSeconds(
                (this / 60),
                (this % 60).padWithZero()
            )
        }
        else -> ""
    }
}

fun Int.padWithZero(): String {
    return this.toString().padStart(length = 2, padChar = '0')
}
