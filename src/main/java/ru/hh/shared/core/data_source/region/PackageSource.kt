package ru.hh.shared.core.data_source.region

/**
 * Which of the apps is running.
 */
interface PackageSource {
    fun isHhruApplicant(): Boolean
    fun isHhruEmployer(): Boolean
    fun isRabotabyApplicant(): Boolean
    fun isRabotabyEmployer(): Boolean
    fun isRabotabyApp(): Boolean
    fun isZarplataApplicant(): Boolean
    fun isEmployer(): Boolean
    fun getAppType(): AppType

    fun isApplicant(): Boolean = getAppType() == AppType.APPLICANT

    /**
     * Either of the hh.ru apps.
     */
    fun isHhPackage(): Boolean = isHhruApplicant() || isHhruEmployer()
}
