package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.householdscanner

/** The household scanner state under the names its screen reads. */
internal val BFHouseholdScannerViewState.loading: Boolean get() = isLoading
internal val BFHouseholdScannerViewState.scannedCode: String? get() = scannedCodeLabel
