package wizardrouter

import mergenav.MergeResumesWizardNavigator
import ru.hh.shared.core.ui.framework.navigation.AppRouter

/**
 * The merge wizard's step router: the steps the wizard opens go to the navigator that the wizard
 * screen sets (`BelbeNexStepNavigator`, over the screen's step container). A step opened while no
 * wizard screen has set one is shown once one is set.
 */
class MergeResumesWizardNavigatorImpl : AppRouter(), MergeResumesWizardNavigator
