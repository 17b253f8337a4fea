/*
 * Adapts an o1_2 instance to the MeasurementProxy interface. Commands are wrapped in small objects
 * (a1_2, x0_2, w0_2, g1_2) and handed to measurement.b with nothing returned. List, map and count
 * lookups call measurement directly. String and id queries build an i0_2 and pass it inside a b1_2
 * or c1_2, whose trailing int picks the query, then read the value back through result.g and
 * i0_2.h with the expected class.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

import measurement.MeasurementProxy;

public final class AppMeasurementBridge implements MeasurementProxy {
  /**
   * Public and final, so other code holds the same instance; generateEventId also writes its f
   * field.
   */
  public final o1_2 measurement;

  public AppMeasurementBridge(o1_2 measurement) {
    this.measurement = measurement;
  }

  @Override
  public final void setMinimumSessionDuration(String origin) {
    measurement.b(new a1_2(measurement, origin, 0));
  }

  @Override
  public final long generateEventId() {
    i0_2 result = new i0_2();
    measurement.b(new b1_2(measurement, result, 1));
    // A null from i0_2.h sends control to the fallback below; any non-null Long is returned
    // unchanged.
    Long eventId = (Long) i0_2.h(result.g(500L), Long.class);
    if (eventId != null) {
      return eventId;
    }
    // No answer in time: derive a local id from the clocks and a running counter
    long seed = System.nanoTime() ^ System.currentTimeMillis();
    // The counter is incremented before it is added and stays on the shared instance, so two
    // fallbacks with an identical seed still give different ids; long addition wraps on overflow
    // instead of throwing.
    return new Random(seed).nextLong() + ++measurement.f;
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params) {
    measurement.b(new x0_2(measurement, origin, name, params));
  }

  @Override
  public final List getConditionalUserProperties(String origin, String prefix) {
    return measurement.e(origin, prefix);
  }

  @Override
  public final Map getUserProperties(String origin, String name, boolean includeInternalData) {
    return measurement.f(origin, name, includeInternalData);
  }

  @Override
  public final String getAppInstanceId() {
    i0_2 result = new i0_2();
    measurement.b(new b1_2(measurement, result, 2));
    return (String) i0_2.h(result.g(500L), String.class);
  }

  @Override
  public final void setUserId(String id) {
    measurement.b(new w0_2(measurement, id, 1));
  }

  @Override
  public final String getGmpAppId() {
    i0_2 result = new i0_2();
    measurement.b(new c1_2(measurement, result, 0));
    // Passes 50L, a tenth of the 500L that the other lookups pass to g.
    return (String) i0_2.h(result.g(50L), String.class);
  }

  @Override
  public final int getMaxUserProperties(String origin) {
    return measurement.c(origin);
  }

  @Override
  public final void setDefaultEventParameters(Bundle defaultEventParams) {
    measurement.b(new w0_2(measurement, defaultEventParams, 0));
  }

  @Override
  public final void setUserProperty(String origin, String name, Bundle params) {
    measurement.b(new g1_2(measurement, origin, name, params));
  }

  @Override
  public final String getAppId() {
    i0_2 result = new i0_2();
    measurement.b(new c1_2(measurement, result, 1));
    return (String) i0_2.h(result.g(500L), String.class);
  }

  @Override
  public final String getCurrentScreenName() {
    i0_2 result = new i0_2();
    measurement.b(new b1_2(measurement, result, 0));
    return (String) i0_2.h(result.g(500L), String.class);
  }

}
