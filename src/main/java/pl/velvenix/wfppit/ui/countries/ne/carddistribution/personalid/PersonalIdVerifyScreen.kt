package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import pl.velvenix.wfppit.cbt.R

/** A screen of the personal-id flow that a screen asks for through the flow's state, with the action that opens it. */
enum class PersonalIdVerifyScreen(val action: Int) {
    VERIFY_CARD_SCAN(R.id.showPersonalIdVerifyScanner),
}
