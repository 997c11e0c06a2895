package ru.hh.shared.core.data_source.region

import io.reactivex.Observable

/**
 * Country code state is available both through one-shot getters and through RxJava Observable
 * streams.
 */
interface CountryCodeRepository {

    fun getCurrentCountryCode(): CountryCode

    /**
     * Код дефолтной страны
     */
    fun getDefaultCountryCode(): CountryCode

    fun isDefaultCountry(): Boolean

    /**
     * Возвращает CountryCode по имени
     */
    fun findCountryCodeByName(name: String): CountryCode

    fun observeCountryCode(): Observable<CountryCode>

    fun observeCountrySelected(): Observable<Boolean>

    /** Сохранить код выбранной страны */
    fun setCountryCode(countryCode: CountryCode)

    /** Была ли страна выбрана пользователем */
    fun isCountrySelectedByUser(): Boolean

    fun isCountryCodeSet(): Boolean

    fun getCurrentCountryCodeKey(): String

    fun getDefaultCountryCodeKey(): String

    /**
     * The country code argument may be omitted, in which case it defaults to null.
     */
    fun getCountryCodeKeyForDatabase(inputCountryCode: CountryCode? = null): String

    fun getCountryCodeString(countryCode: CountryCode): String

    fun getCountryHost(): String

    /**
     * The name of the region a search in the current country starts from when the user's own is unknown.
     */
    fun getDefaultRegionName(): String
}
