package animationstate

/**
 * The views' states kept across animations; [ui.animation.UiAnimator] holds one.
 */
class ViewStateHelper
