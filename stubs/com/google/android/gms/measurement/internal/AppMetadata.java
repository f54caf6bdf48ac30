// Stands for Play services measurement's app metadata parcel (obfuscated there): which app a call
// to the measurement service is about.
package com.google.android.gms.measurement.internal;

public final class AppMetadata {
}
