/*
 * Turns a beneficiary into its name, or an empty string when the name is null, for the spinner
 * lines.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import pl.velvenix.wfppit.domain.model.Beneficiary

object SpinnerOptionString : (Beneficiary) -> String {
    override fun invoke(beneficiary: Beneficiary): String =
        beneficiary.name ?: ""
}
