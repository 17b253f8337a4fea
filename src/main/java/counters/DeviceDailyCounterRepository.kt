package counters

/** The daily-counter use cases' name for the device's daily-counter repository. */
typealias DeviceDailyCounterRepository = repositories.DeviceDailyCounterRepository
