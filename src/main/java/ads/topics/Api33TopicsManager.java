package ads.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import checks.Validation;

public final class Api33TopicsManager extends TopicsManagerBase {

    public Api33TopicsManager(TopicsManager topicsManager) {
        super(topicsManager);
    }

    @Override
    public final GetTopicsRequest getTopicsRequest(TopicsRequest topicsRequest) {
        Validation.checkNotNull("request", topicsRequest);
        GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(topicsRequest.adsSdkName).setShouldRecordObservation(topicsRequest.shouldRecordObservation).build();
        Validation.checkResult("Builder()\n            .s…ion)\n            .build()", build);
        return build;
    }
}
