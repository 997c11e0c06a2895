package ru.hh.applicant.feature.hh_pro.info.presentation.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.beldelia.model.BeldeLiaState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaPaymentFeature
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.BeldeLiaUnsubscribeViewModel
import ru.hh.shared.core.ui.framework.fragment.withArgs
import strings.CommonStrings

/**
 * The HH PRO screen: the offered subscription's price while HH PRO is offered, else that it is not
 * available. It follows the feature's state while it is shown: the subscribe button opens the tariff's
 * payment page, the order that page reports back is checked, and a paid order turns HH PRO on; an active
 * subscription can be cancelled.
 */
class BeldeLiaInfoContainerFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private var aggregator: BeldeLiaInfoAggregator? = null
    private var unsubscribeViewModel: BeldeLiaUnsubscribeViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(inflater.context))
            addView(Button(inflater.context).apply { text = getString(R.string.beldelia_subscribe) })
            addView(Button(inflater.context).apply { text = getString(R.string.beldelia_unsubscribe) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view as LinearLayout
        val scope = BeldeLiaInfoFeatureFacade().scope
        val aggregator = scope.getInstance(BeldeLiaInfoAggregator::class.java).also { aggregator = it }
        val deps = scope.getInstance(BeldeLiaInfoFeatureDependencies::class.java)
        val unsubscribe = scope.getInstance(BeldeLiaUnsubscribeViewModel::class.java).also { unsubscribeViewModel = it }
        unsubscribe.attach()
        layout.getChildAt(2).setOnClickListener { unsubscribe.onUnsubscribeClick() }
        disposables.add(
            aggregator.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> show(layout, state) }
        )
        disposables.add(
            aggregator.observeNews()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { news ->
                    when (val paymentNews = (news as? BeldeLiaInfoAggregator.AggregatorNews.Payment)?.news) {
                        is BeldeLiaPaymentFeature.News.OpenPaymentPage -> with(paymentNews.details) {
                            deps.openWebPage(action, method, null, fields, null)
                        }
                        is BeldeLiaPaymentFeature.News.PaymentSuccess -> aggregator.reloadInfo()
                        else -> Unit
                    }
                }
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        aggregator?.dispose()
        aggregator = null
        unsubscribeViewModel?.clear()
        unsubscribeViewModel = null
        super.onDestroyView()
    }

    private fun show(layout: LinearLayout, state: BeldeLiaInfoAggregator.AggregatorStateEvent) {
        val textView = layout.getChildAt(0) as TextView
        val subscribeButton = layout.getChildAt(1) as Button
        val info = (state.infoState.data as? BeldeLiaState.Available)?.takeIf { it.isAvailable }
        val payment = state.paymentState as? BeldeLiaPaymentFeature.State.Payment
        textView.text = when {
            info?.subscription?.active == true -> getString(R.string.beldelia_active)
            payment?.paymentCheckState is Resource.Loading<*> -> getString(R.string.beldelia_payment_checking)
            payment?.paymentCheckState is Resource.Failure<*> -> getString(R.string.beldelia_payment_failed)
            info?.price != null -> getString(R.string.beldelia_info_price, info.price)
            state.infoState is Resource.Loading<*> -> ""
            else -> getString(CommonStrings.landing_hh_pro_not_available_title)
        }
        val canSubscribe = info != null && info.subscription?.active != true
        subscribeButton.visibility = if (canSubscribe) View.VISIBLE else View.GONE
        layout.getChildAt(2).visibility = if (info?.subscription?.active == true) View.VISIBLE else View.GONE
        subscribeButton.setOnClickListener { info?.let { aggregator?.pay(it.tariffId) } }
    }

    companion object {
        fun newInstance(params: BeldeLiaParams): BeldeLiaInfoContainerFragment =
            BeldeLiaInfoContainerFragment().withArgs(params)
    }
}
