package app.injection;

/**
 * Module instance handed to ActivityComponent for the country view-model switch (the PS LNS
 * DistributeViewModelFactory that picks a country's view model provider). The factory built from
 * it only keeps it; it reads nothing from it.
 */
public final class CountrySwitchMaps {
}
