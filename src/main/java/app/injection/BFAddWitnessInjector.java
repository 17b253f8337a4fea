/*
 * Sets a BFAddWitnessScreen's injected fields from the held ActivityComponent, fetching the
 * document helper from its provider on every inject call.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.AddWitnessFactory;
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addwitness.BFAddWitnessScreen;
import dagger.internal.DoubleCheck;

public final class BFAddWitnessInjector implements AndroidInjector<BFAddWitnessScreen> {
    public final ActivityComponent component;

    public BFAddWitnessInjector(ActivityComponent component) {
        this.component = component;
    }

    @Override
    public void inject(BFAddWitnessScreen instance) {
        instance.androidInjector = component.activityInjector();
        instance.documentHelper = component.documentHelperProvider.get();
        // DoubleCheck.lazy defers the AddWitnessFactory holder instance's get until the Lazy is
        // first read and keeps that result.
        instance.viewModelFactory = new ViewModelFactory<>(DoubleCheck.lazy(AddWitnessFactory.InstanceHolder.INSTANCE));
    }
}
