package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardscanner

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/** The flow data argument under the name the BF card scanner screen reads. */
internal val BFCardScannerScreenArgs.cardsTeldaTixData: BFCardsTeldaTixData get() = bfCardsTeldaTixData

/** The scanned code shown while scanning is paused. */
internal val BFCardScannerViewState.scannedCode: String? get() = scannedCodeLabel
