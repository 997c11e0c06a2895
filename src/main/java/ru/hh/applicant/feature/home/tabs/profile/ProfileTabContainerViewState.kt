package ru.hh.applicant.feature.home.tabs.profile

import home.nav.ProfileTabContainerView
import moxy.viewstate.MvpViewState

/**
 * The profile tab container's view state: its view has no commands to keep.
 */
class ProfileTabContainerViewState : MvpViewState<ProfileTabContainerView>(), ProfileTabContainerView
