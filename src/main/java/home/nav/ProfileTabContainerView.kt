/*
 * Moxy view contract for the profile tab container, adding nothing to MvpView.
 */
package home.nav

import moxy.MvpView

interface ProfileTabContainerView : MvpView
