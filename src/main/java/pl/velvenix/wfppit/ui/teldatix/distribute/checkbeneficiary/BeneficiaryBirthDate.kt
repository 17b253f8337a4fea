package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary

/** A beneficiary's date of birth, under the name the check screen compares it by. */
val Beneficiary.dateOfBirth: String? get() = birthDate
