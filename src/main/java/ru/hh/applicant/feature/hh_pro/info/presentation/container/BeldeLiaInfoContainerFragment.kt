package ru.hh.applicant.feature.hh_pro.info.presentation.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.beldelia.model.BeldeLiaState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.shared.core.ui.framework.fragment.withArgs
import strings.CommonStrings

/**
 * The HH PRO screen: the offered subscription's price while HH PRO is offered, else that it is not
 * available. It follows the feature's state while it is shown.
 */
class BeldeLiaInfoContainerFragment : Fragment() {

    private var stateDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view as TextView
        stateDisposable = BeldeLiaInfoFeatureFacade().api().observeBeldeLiaInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> show(textView, state) }, { show(textView, BeldeLiaState.Unavailable) })
    }

    override fun onDestroyView() {
        stateDisposable?.dispose()
        stateDisposable = null
        super.onDestroyView()
    }

    private fun show(textView: TextView, state: BeldeLiaState) {
        val price = (state as? BeldeLiaState.Available)?.takeIf { it.isAvailable }?.price
        textView.text = if (price != null) {
            getString(R.string.beldelia_info_price, price)
        } else {
            getString(CommonStrings.landing_hh_pro_not_available_title)
        }
    }

    companion object {
        fun newInstance(params: BeldeLiaParams): BeldeLiaInfoContainerFragment =
            BeldeLiaInfoContainerFragment().withArgs(params)
    }
}
