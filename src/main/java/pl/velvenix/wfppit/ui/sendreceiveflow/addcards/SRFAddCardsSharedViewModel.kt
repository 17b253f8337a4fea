package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

/** The add-cards screen, its listeners and the office dialog share this view model under this name. */
typealias SRFAddCardsSharedViewModel = SRFAddCardsViewModel
