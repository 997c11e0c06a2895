/*
 * The kind of app running, as PackageSource.getAppType reports it.
 */
package ru.hh.shared.core.data_source.region

enum class AppType {
    APPLICANT,
    EMPLOYER
}
