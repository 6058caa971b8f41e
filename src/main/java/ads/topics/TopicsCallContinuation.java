package ads.topics;

import coroutines.CoroutineContinuation;
import continuations.ContinuationBase;

public final class TopicsCallContinuation extends ContinuationBase {
    public TopicsManagerBase manager;

    public Object result;

    public int flags;

    public final TopicsManagerBase outerManager;

    public TopicsCallContinuation(TopicsManagerBase topicsManagerBase, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.outerManager = topicsManagerBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on every resume before getTopics is reentered with this continuation
        // and a null request argument.
        this.flags |= Integer.MIN_VALUE;
        return TopicsManagerBase.getTopics(this.outerManager, null, this);
    }
}
