package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.documentscanner

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData

/** The flow data argument under the name the BF document scanner screen reads. */
internal val BFDocumentScannerScreenArgs.cardsTeldaTixData: BFCardsTeldaTixData? get() = bfCardsTeldaTixData
