package pl.velvenix.wfppit.di.modules.http;

import okhttp3.OkHttpClient;
import pl.velvenix.wfppit.session.AuthSession;

/**
 * Builds the PIT HTTP stack from HttpModule, selected by kind: 0 the Retrofit instance on the
 * client (first) and the session (second), any other value the OkHttp client on the session
 * (first) and the logout helper (second).
 */
public final class HttpProviderFactory implements dagger.internal.Factory {
    public final HttpModule module;
    public final javax.inject.Provider<?> first;
    public final javax.inject.Provider<?> second;
    public final int kind;

    public HttpProviderFactory(HttpModule module, javax.inject.Provider<?> first, javax.inject.Provider<?> second, int kind) {
        this.module = module;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 0) {
            return module.apiRetrofitClient((OkHttpClient) first.get(), (AuthSession) second.get());
        }
        return HttpModuleProvider.INSTANCE.httpClient((AuthSession) first.get(), (LogoutHelper) second.get());
    }
}
