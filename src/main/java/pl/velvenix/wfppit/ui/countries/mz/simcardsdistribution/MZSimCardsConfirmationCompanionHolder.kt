/*
 * Holds an empty, unnamed companion object and declares nothing else.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

class MZSimCardsConfirmationCompanionHolder{
	companion object
}
