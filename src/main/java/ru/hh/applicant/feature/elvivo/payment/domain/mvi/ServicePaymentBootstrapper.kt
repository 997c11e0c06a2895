/*
 * Produces the stream of wishes that drives the payment feature: an immediate Load, then edit
 * commands when an employer is picked, order codes from the web-view payment check, and reloads
 * when BeldeLia info changes. The class is a function object, and the feature calls it to obtain
 * this merged stream. Results from the external sources are delivered on the main scheduler.
 */
package ru.hh.applicant.feature.elvivo.payment.domain.mvi

import androidx.compose.runtime.internal.StabilityInferred
import checkpayment.CheckPaymentTrigger
import result.SuggestEmployersSearchResult
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish.Edit as Command
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish.Load as Refresh
import ru.hh.applicant.feature.elvivo.payment.domain.mvi.ServicePaymentFeature.ServicePaymentWish.OrderCode
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class ServicePaymentBootstrapper(
  private val deps: ServicePaymentDeps,
  private val schedulers: SchedulersProvider
) : () -> Observable<ServicePaymentWish> {

  override fun invoke(): Observable<ServicePaymentWish> {
    // mergeArray subscribes to all four sources at once, so Refresh is emitted as soon as
    // subscription starts and the other wishes interleave as their sources fire.
    return Observable.mergeArray<ServicePaymentWish>(
      Observable.just<Refresh>(Refresh),
      observeEmployerSelect(),
      observeWebViewCheckPaymentResult(),
      observeBeldeLiaInfoChanged()
    )
  }

  private fun observeEmployerSelect(): Observable<ServicePaymentWish> {
    return deps.observeEmployerSelectResult()
      .flatMap { employerSearchResult ->
        buildEmployerCommands(employerSearchResult).toObservable()
      }
      .observeOn(schedulers.mainScheduler())
  }


  private fun observeWebViewCheckPaymentResult(): Observable<out ServicePaymentWish> {
    return deps.observeWebViewResult(CheckPaymentTrigger)
      .map { result -> OrderCode(result.orderCode) }
      .observeOn(schedulers.mainScheduler())
  }


  private fun observeBeldeLiaInfoChanged(): Observable<ServicePaymentWish> {
    // The first emission is the current value; only later changes trigger a refresh
    return deps.observeBeldeLiaInfo().skip(1).map<ServicePaymentWish> { Refresh }.observeOn(schedulers.mainScheduler())
  }

  private fun buildEmployerCommands(result: SuggestEmployersSearchResult): List<ServicePaymentWish> {
    val newEmployer =
      when {
        // If the id or the name is blank, the whole selection becomes an empty employer rather
        // than a half-filled one. For example, id "42" with name " " selects the empty employer.
        result.id.isBlank() || result.name.isBlank() -> ServicePaymentEmployer.empty()
        else -> ServicePaymentEmployer(id = result.id, title = result.name)
      }

    // Both commands are sent for every result, including an empty employer. The employer is
    // selected first, then resumes are flagged for invalidation.
    return listOf(
      Command(ServicePaymentEditCommand.selectEmployer(newEmployer)),
      Command(ServicePaymentEditCommand.setShouldInvalidateResumes(shouldInvalidateResumes = true))
    )
  }
}
