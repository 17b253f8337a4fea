// Stand-in for SQLCipher's net.sqlcipher.database.SupportFactory (android-database-sqlcipher).
// SQLCipher's native library does not load on the JVM (Robolectric), so this factory hands the
// open-helper configuration on to androidx.sqlite's FrameworkSQLiteOpenHelperFactory and the
// database is stored unencrypted; the passphrase and hook are accepted and not used.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportFactory(byte[] passphrase, Object hook, boolean clearPassphrase) {
        if (clearPassphrase && passphrase != null) {
            java.util.Arrays.fill(passphrase, (byte) 0);
        }
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
