/*
 * Holds the callback that receives the ApplicantServiceAction for a button click.
 */
package tordezo

class ButtonClickHandler(
	val onButtonClick: (ApplicantServiceAction) -> Unit,
)
