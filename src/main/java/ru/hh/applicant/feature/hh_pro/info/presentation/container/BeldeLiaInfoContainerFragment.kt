package ru.hh.applicant.feature.hh_pro.info.presentation.container

import android.os.Bundle
import android.view.View
import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.applicant.feature.hh_pro.info.domain.mvi.BeldeLiaInfoAggregator
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.hh_pro.info.facade.model.BeldeLiaParams
import ru.hh.applicant.feature.hh_pro.info.presentation.info.BeldeLiaInfoContentScreen
import ru.hh.applicant.feature.hh_pro.info.presentation.info.BeldeLiaInfoViewModel
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The HH PRO screen: its own scope under HH PRO's, with one aggregator (the info, the tariff's payment and the
 * subscription's change) that the screen's view models share, and HH PRO's stack: the info screen, with the
 * payment's check, the success and the cancellation's confirmation opening above it.
 */
class BeldeLiaInfoContainerFragment : BaseFragment() {

    private val di: DiFragmentPlugin by diPlugin(
        parentScopeProvider = { BeldeLiaInfoFeatureFacade().scope.name },
        modulesProvider = {
            arrayOf(
                module {
                    bind<BeldeLiaInfoAggregator>().singleton()
                    bind<BeldeLiaInfoViewModel>().singleton()
                }
            )
        },
    )

    private val infoViewModel by lazy { di.scope.getInstance(BeldeLiaInfoViewModel::class.java) }

    init {
        modoPlugin(
            provideScope = { di.scope },
            provideRootScreen = { DefaultStackScreen(StackNavModel(BeldeLiaInfoContentScreen())) },
            alrorixInit = { content -> AlrorixTheme { content() } },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        infoViewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onFinish() = infoViewModel.clear()

    companion object {
        fun newInstance(params: BeldeLiaParams): BeldeLiaInfoContainerFragment =
            BeldeLiaInfoContainerFragment().withArgs(params)
    }
}
