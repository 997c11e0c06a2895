package appbar

import android.app.Activity
import android.widget.Toolbar
import androidx.annotation.StringRes
import ru.hh.android.R
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaModel
import ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.ObroLiaEditListener

/**
 * A request wizard step's app bar: its title and its navigation button, back through the wizard's flow or closing the
 * edit of one step, which it reports to the step's [ObroLiaEditListener].
 */
object AppBarConfigurator {

    fun setupAppBar(
        appBar: Toolbar,
        @StringRes titleRes: Int,
        activity: Activity?,
        currentScreen: ObroLiaModel,
        actionListener: ObroLiaEditListener,
    ) {
        appBar.title = activity?.getString(titleRes)
        val isEdit = currentScreen == ObroLiaModel.EDIT
        appBar.setNavigationIcon(if (isEdit) R.drawable.obro_lia_app_bar_close else R.drawable.obro_lia_app_bar_back)
        appBar.navigationContentDescription = appBar.context.getString(if (isEdit) R.string.obro_lia_close else R.string.obro_lia_back)
        appBar.setNavigationOnClickListener { actionListener.onAppBarNavigationClick() }
    }
}
