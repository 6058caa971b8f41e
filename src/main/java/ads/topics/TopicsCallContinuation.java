/*
 * Kotlin coroutine continuation for TopicsManagerBase.getTopics. It keeps the manager and the
 * result across a suspension, and on resume it re-enters getTopics with itself.
 */
package ads.topics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TopicsCallContinuation extends ContinuationImpl {
    public TopicsManagerBase manager;

    public Object result;

    public int flags;

    public final TopicsManagerBase outerManager;

    public TopicsCallContinuation(TopicsManagerBase topicsManagerBase, Continuation coroutineContinuation) {
        super(coroutineContinuation);
        this.outerManager = topicsManagerBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed. getTopics then receives null as
        // its request and this object as its continuation.
        this.flags |= Integer.MIN_VALUE;
        return TopicsManagerBase.getTopics(this.outerManager, null, this);
    }
}
