// Stands in for Play services' API manager message: an API call, the request count it was sent at
// and the client it is for.
package internal;

import support.FusedLocationClient;

public final class ApiMessage {
    public final RegistrationTask task;
    public final int requestCount;
    public final FusedLocationClient client;

    public ApiMessage(RegistrationTask task, int requestCount, FusedLocationClient client) {
        this.task = task;
        this.requestCount = requestCount;
        this.client = client;
    }
}
