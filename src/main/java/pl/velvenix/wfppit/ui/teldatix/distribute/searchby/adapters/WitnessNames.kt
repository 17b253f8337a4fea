package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import pl.velvenix.wfppit.domain.model.Witness

/** The type of the witness's document, under the name the witnesses list reads it by. */
val Witness.documentType: String get() = idType
