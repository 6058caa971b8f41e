// Stands in for Play Core's update-info request run on the service connection. Without a store
// service it can only fail the request with -9 (API not available).
package playcore;

import tasks.CompletionSource;
import updateerrors.UpdateFailure;

public final class UpdateRequestTask implements Runnable {
    public final CompletionSource source;

    public UpdateRequestTask(Object owner, CompletionSource source, Object request, Object next) {
        this.source = source;
    }

    @Override
    public void run() {
        source.setException(new UpdateFailure(-9, 0));
    }
}
