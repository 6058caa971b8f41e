/*
 * Bridges the platform's callback-based Topics API to a Kotlin suspending call. getTopics is a
 * hand-written state machine: it builds the platform request with getTopicsRequest, passes it to
 * requestTopics along with a TopicsCallContinuation, and returns COROUTINE_SUSPENDED. When the
 * OutcomeReceiver fires, the continuation resumes at step 1, and toTopics converts the response.
 * The continuation's flags field records the step, and its manager field carries the instance
 * across the suspension.
 */
package ads.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the platform TopicsManager for the caller's topics, as a suspending call: getTopics either
 * returns the Topics or COROUTINE_SUSPENDED, and then resumes the continuation it was given once
 * the platform answers.
 */
public class TopicsManagerBase {
    public final TopicsManager topicsManager;

    public TopicsManagerBase(TopicsManager topicsManager) {
        this.topicsManager = topicsManager;
    }

    /** The platform request; this base copies only the SDK name. */
    public GetTopicsRequest getTopicsRequest(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .setAdsSdkName(request.adsSdkName)\n            .build()");
        return build;
    }

    /**
     * Step 0 sends the request and suspends; step 1 (reached when TopicsCallContinuation resumes
     * with the platform's response) turns the response into Topics. A failed response throws.
     */
    public static Object getTopics(TopicsManagerBase manager, TopicsRequest request, Continuation continuation) {
        TopicsCallContinuation call;
        // The high bit of flags marks a continuation this method created and is now resuming;
        // clearing it leaves the bare step number (0 or 1) for the switch. Any other continuation
        // belongs to the caller and is wrapped in a new TopicsCallContinuation.
        if (continuation instanceof TopicsCallContinuation && (((TopicsCallContinuation) continuation).flags & Integer.MIN_VALUE) != 0) {
            call = (TopicsCallContinuation) continuation;
            call.flags -= Integer.MIN_VALUE;
        } else {
            call = new TopicsCallContinuation(manager, continuation);
        }
        Object result = call.result;
        switch (call.flags) {
            case 0:
                // At step 0, throwOnFailure rethrows if the call was started with a failed result.
                ResultKt.throwOnFailure(result);
                call.manager = manager;
                // The step is set before the request is sent, so the resume triggered by the
                // platform's answer lands in case 1.
                call.flags = 1;
                result = manager.requestTopics(manager.getTopicsRequest(request), call);
                // Hands COROUTINE_SUSPENDED back to the caller; the answer arrives later through
                // the continuation.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                manager = call.manager;
                // A platform error has already been turned into a failure by onError, so it is
                // thrown here instead of being cast to GetTopicsResponse.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return manager.toTopics((GetTopicsResponse) result);
    }

    /** Sends the request; the platform's answer or error resumes the continuation. */
    public final Object requestTopics(GetTopicsRequest request, Continuation continuation) {
        // Runnable::run as the executor runs the receiver directly on the thread the platform
        // calls back on, with no thread hop.
        topicsManager.getTopics(request, Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
            @Override
            public void onResult(GetTopicsResponse response) {
                continuation.resumeWith(response);
            }

            @Override
            public void onError(Exception error) {
                // createFailure wraps the exception so resumeWith carries it as a failed Result,
                // which throwOnFailure rethrows at step 1.
                continuation.resumeWith(ResultKt.createFailure(error));
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** The platform topics as Topic values, in the same order. */
    public final Topics toTopics(GetTopicsResponse response) {
        ArrayList<Topic> topics = new ArrayList<>();
        for (android.adservices.topics.Topic topic : response.getTopics()) {
            topics.add(new Topic(topic.getTopicId(), topic.getTaxonomyVersion(), topic.getModelVersion()));
        }
        return new Topics(topics);
    }
}
