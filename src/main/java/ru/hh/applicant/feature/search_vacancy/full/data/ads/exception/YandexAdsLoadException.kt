/*
 * Runtime exception for a failed Yandex ad load that puts its code and description into the
 * message and is also an AdsErrorInfo.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.ads.exception

import androidx.compose.runtime.internal.StabilityInferred
import errors.AdsErrorInfo

@StabilityInferred(parameters = 1)
 class YandexAdsLoadException(
  val code: Int,
  val description: String
) : RuntimeException("Yandex Ads load error code = $code, description = $description"), AdsErrorInfo
