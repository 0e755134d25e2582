// Part of the play-services-location stand-in (see LocationServices.kt): builds the client of
// LocationServices.API as a proxy that reports Google Play services missing when the Google API
// client connects (Java, because the Google API client passes null options for this API).
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import java.lang.reflect.Proxy;
import java.util.Collections;

final class MissingServiceClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[] {Api.Client.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getName().equals("connect")) {
                        ((BaseGmsClient.ConnectionProgressReportCallbacks) args[0])
                                .onReportServiceBinding(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                    // Every boolean method except requiresGooglePlayServices and self-equality
                    // answers false, so unlike a real Google API client, isConnected and
                    // isConnecting never turn true.
                    if (type == boolean.class) {
                        return method.getName().equals("requiresGooglePlayServices")
                                || (method.getName().equals("equals") && proxy == args[0]);
                    }
                    if (type == int.class) return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : 0;
                    if (type == String.class) return "";
                    if (type == java.util.Set.class) return Collections.emptySet();
                    if (type == Feature[].class) return new Feature[0];
                    return null;
                });
    }
}
