package witness

/**
 * The name the distribution view models take the witness-removal use case under.
 */
typealias DeleteWitness = app.witness.RemoveWitness
