package pl.velvenix.domain.common.dailycounters.usecases

import records.DailyCounterRecord

/** The counted item's barcode, under the name the refresh use case reads. */
internal val DailyCounterRecord.barcode: String get() = code
