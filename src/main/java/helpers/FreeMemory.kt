package helpers

/**
 * The share of the maximum heap that is still free, in percent: memory not yet claimed from the
 * system plus the free part of what was claimed.
 */
fun Runtime.freeMemoryPercent(): Float =
    (maxMemory() - (totalMemory() - freeMemory())) * 100f / maxMemory()
