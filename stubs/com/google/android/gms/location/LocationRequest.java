// Stands in for Play services' LocationRequest (the fused client here answers with the last known
// location whatever the request says).
package com.google.android.gms.location;

public final class LocationRequest {
}
