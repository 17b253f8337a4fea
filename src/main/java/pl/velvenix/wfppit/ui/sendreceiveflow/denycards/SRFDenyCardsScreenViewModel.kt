package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

/** The deny screen and its deny action use the deny-cards view model under this name. */
typealias SRFDenyCardsScreenViewModel = DenyCardsViewModel
