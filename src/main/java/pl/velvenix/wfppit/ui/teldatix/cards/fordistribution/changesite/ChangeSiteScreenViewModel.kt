package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

/** The change-site screen and its listeners use the change-site view model under this name. */
typealias ChangeSiteScreenViewModel = ChangeSiteViewModel
