/*
 * Loads the payment instruments for the box in the navigation arguments as soon as the view model
 * is built. The call runs through launchLoadingSingular, and the work is done by the package-level
 * getPaymentInstruments, imported under an alias.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIsByBoxNumberAndTab
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.getPaymentInstruments as fetchPaymentInstruments

class ForDistributionBoxDetailsScreenViewModel(
  val getPIsByBoxNumberAndTab: GetPIsByBoxNumberAndTab,
  arguments: ForDistributionBoxDetailsScreenArgs,
) : BaseViewModelData<ForDistributionBoxDetailsScreenData>(ForDistributionBoxDetailsScreenData()) {

  init {
    getPaymentInstruments(arguments.box.number)
  }

  private fun getPaymentInstruments(
    boxNumber: String
  ) {
    launchLoadingSingular {
      // The alias makes this call reach the package-level function instead of resolving to this
      // class's own private getPaymentInstruments.
      fetchPaymentInstruments(boxNumber)
    }
  }
}
