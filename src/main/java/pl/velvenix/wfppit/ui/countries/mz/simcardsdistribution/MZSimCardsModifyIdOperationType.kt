/*
 * Operation kinds for the ID modify screen, each with its string code.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

enum class MZSimCardsModifyIdOperationType(val value: String) {
	ADD( "CREATE"), EDIT( "EDIT")
}
