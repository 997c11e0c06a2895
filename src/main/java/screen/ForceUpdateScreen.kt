package screen

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.dialog.force_update.domain.model.StatusVersionMessage
import ru.hh.shared.feature.dialog.force_update.presentation.ForceUpdateDialogParams
import ru.hh.shared.feature.dialog.force_update.presentation.view.NewVersionInformationNoUiFragment

/**
 * The new version screen: a fragment without a layout, added over the current screen, that shows
 * [message].
 */
class ForceUpdateScreen(private val message: StatusVersionMessage) : NavigationScreen {

    override fun createFragment(): Fragment = NewVersionInformationNoUiFragment.newInstance(ForceUpdateDialogParams(message))

    override fun isFullScreen(): Boolean = false
}
