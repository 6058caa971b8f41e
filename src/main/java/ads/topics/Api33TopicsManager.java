/*
 * Turns a TopicsRequest into the platform GetTopicsRequest by copying its SDK name and observation
 * flag. The TopicsManager is handed straight to TopicsManagerBase.
 */
package ads.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import kotlin.jvm.internal.Intrinsics;

public final class Api33TopicsManager extends TopicsManagerBase {

    public Api33TopicsManager(TopicsManager topicsManager) {
        super(topicsManager);
    }

    @Override
    public final GetTopicsRequest getTopicsRequest(TopicsRequest topicsRequest) {
        Intrinsics.checkNotNullParameter(topicsRequest, "request");
        // Both request fields are set on the builder. The null check on the built value fails fast
        // instead of passing null back to the base class.
        GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s…ion)\n            .build()");
        return build;
    }
}
