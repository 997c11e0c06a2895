/*
 * Joins draft storage, bottom-sheet navigation and routing into one dependency for negotiation
 * screens.
 */
package negotiation

interface NegotiationScreenDeps : NegotiationLetterDraftRepository, NegotiationBottomSheetNavigator, NegotiationScreenRouter
