package ru.hh.applicant.feature.negotiation.list.facade

import ru.hh.applicant.feature.negotiation.list.data.NegotiationJobStatusPrefStorage
import ru.hh.applicant.feature.negotiation.list.data.NegotiationListPrefsStorage
import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui.NegotiationsListFragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

/**
 * Forgets what the negotiation list keeps on the device: the closed banner and when the job
 * search status banner shows next; passes the app's requests on to the open list through
 * [NegotiationListEventsSource].
 */
@InjectConstructor
class NegotiationListApiImpl(
    private val negotiationListPrefsStorage: NegotiationListPrefsStorage,
    private val jobStatusPrefStorage: NegotiationJobStatusPrefStorage,
    private val eventsSource: NegotiationListEventsSource,
) : NegotiationListApi {

    override fun reset() {
        negotiationListPrefsStorage.clearAll()
        jobStatusPrefStorage.clear()
    }

    override fun refreshList() {
        eventsSource.emit(NegotiationListEvent.RefreshList)
    }

    override fun showScreen() {
        eventsSource.emit(NegotiationListEvent.ShowScreen)
    }

    override fun negotiationListScreen(): Screen = object : Screen {
        override fun createFragment(): Fragment = NegotiationsListFragment()
    }
}
