package ru.hh.shared.core.data_source.region

/**
 * The country code state under the name its implementation and many of its callers use;
 * RegionDiModule binds it as CountryCodeRepository.
 */
typealias CountryCodeSource = CountryCodeRepository
