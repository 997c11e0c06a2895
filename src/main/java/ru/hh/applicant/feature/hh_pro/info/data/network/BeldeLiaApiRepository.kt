/*
 * Wraps the subscription network API in Rx calls that return domain models, passing each response
 * through its matching converter. Payment checking is the only flow with extra logic: it polls the
 * order status, refreshes shared info on success and gives up after a fixed time. The region check
 * compares the country host with the payment URL, both taken from injected sources.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network

import app.beldelia.model.BeldeLiaState
import app.payment.PaymentCheckResult
import app.payment.PaymentInitDetails
import io.reactivex.Flowable
import io.reactivex.Single
import region.isSameRegion
import ru.hh.applicant.core.model.hh_pro.BeldeLiaSubscription
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaInfoNetworkConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaPaymentCheckResultConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaPaymentInitDetailsConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.converter.BeldeLiaSubscriptionNetworkConverter
import ru.hh.applicant.feature.hh_pro.info.data.network.model.request.BeldeLiaPaymentInfoRequest
import ru.hh.applicant.feature.hh_pro.info.data.network.model.request.BeldeLiaPaymentInitBodyRequest
import ru.hh.applicant.feature.hh_pro.info.data.network.model.request.BeldeLiaPaymentSubscriptionRequest
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import toothpick.InjectConstructor
import java.util.concurrent.TimeUnit

@InjectConstructor
class BeldeLiaApiRepository internal constructor(
  private val deps: BeldeLiaInfoFeatureDependencies,
  private val beldeLiaApi: BeldeLiaApi, private val remoteConfig: ApplicantRemoteConfig,
  private val countryCodeSource: CountryCodeRepository,
  private val infoNetworkConverter: BeldeLiaInfoNetworkConverter,
  private val paymentInitDetailsConverter: BeldeLiaPaymentInitDetailsConverter,
  private val paymentCheckResultConverter: BeldeLiaPaymentCheckResultConverter,
  private val subscriptionNetworkConverter: BeldeLiaSubscriptionNetworkConverter,
) {

  /**
   * Never emits a value: when the 60-second timer fires, the map throws, so this Single always
   * ends in an error.
   */
  private fun timerForFailPayment(): Single<Long> = Single.timer(60L, TimeUnit.SECONDS)
    .map {
      error("Время ожидания оплаты закончилось")
    }

  /**
   * Any error restarts checkPayment after 3 seconds with no retry limit, whether it comes from a
   * failed check, a failed refresh or the network. takeUntil subscribes the 60-second timer at the
   * same time, and that timer's error ends the chain if no success arrives first.
   */
  fun checkPaymentWithRetry(orderCode: String): Single<PaymentCheckResult> = beldeLiaApi.checkPayment(orderCode)
    .map { paymentCheckResultConverter.toDomain(it) }
    .flatMap {
      when (it.paymentIsSuccessful) {
        // The check result is emitted only after refreshInfo completes, so a failed refresh also
        // leads to another poll.
        true -> deps.refreshInfo()
          .toSingleDefault(it)
        // Throwing here sends control to retryWhen below, which turns an unsuccessful status into
        // another poll.
        false -> error("Оплата не прошла")
      }
    }
    .retryWhen { v ->
      v.flatMap {
        Flowable.timer(3L, TimeUnit.SECONDS)
      }
    }.takeUntil(timerForFailPayment())

  /**
   * True when isSameRegion reports that the current country host and the payment URL differ.
   */
  fun isRegionChanged(): Boolean = !isSameRegion(countryCodeSource.getCountryHost(), deps.getPaymentUrl())

  private companion object

  fun getBeldeLiaInfo(): Single<BeldeLiaState> = beldeLiaApi.getBeldeLiaInfo()
    .map { infoNetworkConverter.toDomain(it) }

  /**
   * The payment type is always "CREDIT_CARD"; only the tariff id varies between requests.
   */
  fun initSubscription(tariffId: String): Single<PaymentInitDetails> = beldeLiaApi.initSubscription(
    body = BeldeLiaPaymentInitBodyRequest(
      paymentInfo = BeldeLiaPaymentInfoRequest(emoneyType = "CREDIT_CARD"),
      subscription = BeldeLiaPaymentSubscriptionRequest(tariffId = tariffId)
    )
  ).map { paymentInitDetailsConverter.toDomain(it) }

  fun resubscribe(subscriptionId: String): Single<BeldeLiaSubscription> = beldeLiaApi.renewSubscription(subscriptionId)
    .map { subscriptionNetworkConverter.toDomain(it) }

  fun unsubscribe(subscriptionId: String): Single<BeldeLiaSubscription> = beldeLiaApi.cancelSubscription(subscriptionId)
    .map { subscriptionNetworkConverter.toDomain(it) }
}
