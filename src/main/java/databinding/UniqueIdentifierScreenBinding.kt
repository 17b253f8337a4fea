package databinding

/** The unique-identifier screen's binding under the package the screen imports it from. */
typealias UniqueIdentifierScreenBinding = pl.velvenix.wfppit.cbt.databinding.UniqueIdentifierScreenBinding
