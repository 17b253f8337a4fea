package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

/** The search-by screens' base under the name the scanner and modify-id screens use. */
typealias NESearchByBaseFragment = BaseFragment2
