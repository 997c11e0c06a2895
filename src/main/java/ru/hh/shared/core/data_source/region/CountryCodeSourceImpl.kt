/*
 * Works out which country the app serves and turns it into keys, localized names and a default
 * region. It keeps the user's pick in private shared preferences and replays it through an Rx
 * stream. The installed package wins first: Rabotaby builds are always BY and the hh.ru employer
 * build is RU. Only the other builds read the stored choice through CountryCode.fromKey.
 * setCountryCode writes the preference before pushing to the subject, so observers and direct
 * reads agree.
 */
package ru.hh.shared.core.data_source.region

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.hh.shared.core.data_source.StringResources

class CountryCodeSourceImpl
@Inject
constructor(
    private val packageSource: PackageSource,
    private val context: Context
) :
    CountryCodeSource {

    private val preferences: SharedPreferences = context.getSharedPreferences("HH_APP_PREFS", Context.MODE_PRIVATE)
    // Seeded during construction with the code resolved at that moment, which needs preferences
    // assigned on the line above; a BehaviorSubject hands each new subscriber the latest code at
    // once.
    private val countrySubject: BehaviorSubject<CountryCode> = BehaviorSubject.createDefault(getCurrentCountryCode())

    // A missing entry becomes the empty string, so isCountryCodeSet stays false until
    // setCountryCode has run once.
    private fun readChosenCountry(): String {
        return preferences.getString("CHOSEN_COUNTRY", null) ?: ""
    }

    override fun isCountryCodeSet(): Boolean = readChosenCountry().isNotEmpty()

    // Package checks run before the stored choice, so an hh.ru employer build gives the RU key
    // whatever was saved.
    override fun getCurrentCountryCodeKey(): String {
        val countryCode = getCurrentCountryCode()
        return when {
            packageSource.isHhruEmployer() -> CountryCode.RU.toString()
            packageSource.isRabotabyApplicant() -> CountryCode.BY.toString()
            packageSource.isRabotabyEmployer() -> CountryCode.BY.toString()
            // "ZZ" stands for an unknown region
            countryCode == CountryCode.OTHER -> "ZZ"
            else -> countryCode.toString()
        }
    }

    // Uses the localized country name as the key; OTHER has an empty name, so it, like any blank
    // resource, falls back to the generic default string.
    override fun getDefaultCountryCodeKey(): String {
        val defaultKey = getCountryCodeString(getCurrentCountryCode())
        return when {
            defaultKey.isNotBlank() -> defaultKey
            else -> context.getString(StringResources.countryDefault)
        }
    }

    override fun getCurrentCountryCode(): CountryCode {
        return when {
            packageSource.isRabotabyApplicant() || packageSource.isRabotabyEmployer() -> CountryCode.BY
            packageSource.isHhruEmployer() -> CountryCode.RU
             else -> CountryCode.fromKey(readChosenCountry())
        }
    }

    override fun getDefaultCountryCode(): CountryCode {
        return when {
            packageSource.isRabotabyApplicant() || packageSource.isRabotabyEmployer() ->  CountryCode.BY
            packageSource.isHhruApplicant() || packageSource.isHhruEmployer() -> CountryCode.RU
            else -> CountryCode.RU
        }
    }

    // A null argument means the current code, and OTHER is turned into RU; for example, null with
    // OTHER saved returns RU.key.
    override fun getCountryCodeKeyForDatabase(countryCode: CountryCode?): String {
        val currentCountryCode = (countryCode ?: getCurrentCountryCode()).let { code ->
            if (code == CountryCode.OTHER) CountryCode.RU else code
        }.key

        return currentCountryCode
    }

    // Codes outside the eight listed, such as OTHER, give an empty string, which
    // getDefaultCountryCodeKey tests for.
    override fun getCountryCodeString(countryCode: CountryCode): String {
        return when (countryCode) {
            CountryCode.RU -> context.getString(StringResources.countryRu)
            CountryCode.UA -> context.getString(StringResources.countryUa)
            CountryCode.KZ -> context.getString(StringResources.countryKz)
            CountryCode.AZ -> context.getString(StringResources.countryAz)
            CountryCode.BY -> context.getString(StringResources.countryBy)
            CountryCode.UZ -> context.getString(StringResources.countryUz)
            CountryCode.GE -> context.getString(StringResources.countryGe)
            CountryCode.KG -> context.getString(StringResources.countryKg)
            else -> ""
        }
    }

    // True for Rabotaby builds outright; elsewhere the current code must be RU, so an hh.ru
    // applicant who saved KZ gets false.
    override fun isDefaultCountry(): Boolean {
        return packageSource.isRabotabyEmployer() ||
                packageSource.isRabotabyApplicant() ||
                getCurrentCountryCode() == getDefaultCountryCode()
    }

    // Exact, case-sensitive match against the same resources getCountryCodeString uses; an
    // unmatched or empty name gives OTHER.
    override fun findCountryCodeByName(
        name: String
    ): CountryCode {
        return when (name) {
            context.getString(StringResources.countryRu) -> CountryCode.RU
            context.getString(StringResources.countryUa) -> CountryCode.UA
            context.getString(StringResources.countryKz) -> CountryCode.KZ
            context.getString(StringResources.countryAz) -> CountryCode.AZ
            context.getString(StringResources.countryBy) -> CountryCode.BY
            context.getString(StringResources.countryUz) -> CountryCode.UZ
            context.getString(StringResources.countryGe) -> CountryCode.GE
            context.getString(StringResources.countryKg) -> CountryCode.KG
            else -> CountryCode.OTHER
        }
    }

    override fun observeCountryCode(): Observable<CountryCode> {
        return countrySubject
    }

    // Recomputed for each code the subject pushes, including the replayed latest one; Rabotaby
    // builds always get false.
    override fun observeCountrySelected(): Observable<Boolean> {
        return countrySubject
            .map { countryCode ->
                !packageSource.isRabotabyEmployer() &&
                        !packageSource.isRabotabyApplicant() &&
                        countryCode == CountryCode.RU
            }
    }

    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // getCurrentCountryCode call right after already sees the new code. On Rabotaby and hh.ru
    // employer builds the subject still emits the passed code.
    override fun setCountryCode(countryCode: CountryCode) {
        preferences
                .edit()
                .putString("CHOSEN_COUNTRY", countryCode.toLowerCase())
                .putInt("PREF_COUNTRY_VERSION", 2)
                .apply()
        countrySubject.onNext(countryCode)
    }

    // Same rule as observeCountrySelected, but it uses the current code instead of the stream.
    override fun isCountrySelectedByUser(): Boolean =
        !packageSource.isRabotabyEmployer() && !packageSource.isRabotabyApplicant() &&
            getCurrentCountryCode() == CountryCode.RU

    // The when has no else, so it must list every CountryCode value; OTHER shares Moscow with RU.
    override fun getDefaultRegionName(): String = when (getCurrentCountryCode()) {
        CountryCode.UA -> "Kyiv"
        CountryCode.KZ -> "Almaty"
        CountryCode.AZ -> "Baku"
        CountryCode.BY -> "Minsk"
        CountryCode.UZ -> "Tashkent"
        CountryCode.GE -> "Tbilisi"
        CountryCode.KG -> "Bishkek"
        CountryCode.RU, CountryCode.OTHER -> "Moscow"
    }

    // Returns a localized country name, not a host: RU's for the hh.ru employer build, BY's for
    // Rabotaby builds, otherwise the current code's, which is empty for OTHER.
    override fun getCountryHost(): String {
        return when {
            packageSource.isHhruEmployer() -> context.getString(StringResources.countryRu)
            packageSource.isRabotabyApplicant() || packageSource.isRabotabyEmployer() -> context.getString(StringResources.countryBy)
            else -> getCountryCodeString(getCurrentCountryCode())
        }
    }

    companion object
}
