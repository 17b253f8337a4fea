package daos;

import pl.velvenix.wfppit.di.modules.http.LogoutHelper;

/**
 * Builds a value from its module alone, selected by kind: 0 the PIT2 database name, any other
 * value the logout helper.
 */
public final class ModuleInstanceFactory implements dagger.internal.Factory<Object> {
    public final int kind;
    public final Object module;

    public ModuleInstanceFactory(int kind, Object module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            // The name DataProviderFactory looks for before it re-keys the PIT2 database.
            return "pit-2-database";
        }
        return new LogoutHelper();
    }
}
