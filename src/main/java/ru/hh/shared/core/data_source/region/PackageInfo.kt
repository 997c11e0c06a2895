package ru.hh.shared.core.data_source.region

/**
 * The apps built from these sources, by their package name.
 */
enum class PackageInfo(val packageName: String) {
    HHRU_APPLICANT("ru.hh.android"),
    HHRU_EMPLOYER("ru.hh.android.employer"),
    RABOTABY_APPLICANT("by.rabota.android"),
    RABOTABY_EMPLOYER("by.rabota.android.employer"),
    ZARPLATA_APPLICANT("ru.zarplata.android");

    companion object {

        /**
         * A package outside the list (a build with another suffix) counts as the hh.ru applicant.
         */
        fun fromPackageName(packageName: String): PackageInfo =
            entries.firstOrNull { it.packageName == packageName } ?: HHRU_APPLICANT
    }
}
