/*
 * Works out which of five app builds is installed from the context's package name and answers
 * questions about the build. The package name is turned into a PackageInfo once, lazily, and every
 * check compares against that cached value.
 */
package ru.hh.shared.core.data_source.region

import android.content.Context
import javax.inject.Inject

class PackageSourceImpl @Inject constructor(private val context: Context) : PackageSource {

    private val installedAppPackage: Lazy<PackageInfo> = lazy {
        PackageInfo.fromPackageName(context.packageName)
    }

    private fun getInstalledAppPackage() = installedAppPackage.value

    override fun isHhruApplicant() = getInstalledAppPackage() == PackageInfo.HHRU_APPLICANT
    override fun isRabotabyEmployer() =  getInstalledAppPackage() == PackageInfo.RABOTABY_EMPLOYER
    override fun isEmployer() = isHhruEmployer() || isRabotabyEmployer()
    override fun isRabotabyApplicant() = getInstalledAppPackage() == PackageInfo.RABOTABY_APPLICANT
    override fun isRabotabyApp() = isRabotabyApplicant() || isRabotabyEmployer()
    override fun isHhruEmployer() =  getInstalledAppPackage() == PackageInfo.HHRU_EMPLOYER
    override fun isZarplataApplicant() =  getInstalledAppPackage() == PackageInfo.ZARPLATA_APPLICANT
    /**
     * The when has no else, so it must cover every PackageInfo value: both employer builds give
     * EMPLOYER, the three applicant builds APPLICANT.
     */
    override fun getAppType() = getInstalledAppPackage().run {
        when(this) {
            PackageInfo.HHRU_EMPLOYER, PackageInfo.RABOTABY_EMPLOYER -> AppType.EMPLOYER
            PackageInfo.HHRU_APPLICANT, PackageInfo.RABOTABY_APPLICANT, PackageInfo.ZARPLATA_APPLICANT -> AppType.APPLICANT
        }
    }
}
