package viewutils

/** The card details screen imports the child-view lookup from here. */
typealias ViewLookup = util.ViewLookup
