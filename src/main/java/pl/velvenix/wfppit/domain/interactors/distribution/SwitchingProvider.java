package pl.velvenix.wfppit.domain.interactors.distribution;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * The distribution switching provider under the name the NE personal-id beneficiary injector builds it by: the same
 * slots and switch ids, handed on to {@link DistributionSwitchingProvider}.
 */
public final class SwitchingProvider implements Factory {
    public final DistributionSwitchingProvider provider;

    public SwitchingProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, Provider eighth, Provider ninth, int switchId) {
        this.provider = new DistributionSwitchingProvider(first, second, third, fourth, fifth, sixth, seventh, eighth,
                ninth, switchId);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
