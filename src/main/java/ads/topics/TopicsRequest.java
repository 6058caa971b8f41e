/*
 * Immutable request carrying an SDK name and whether the call should record an observation.
 * Api33TopicsManager copies both into the platform request.
 */
package ads.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {

    public final String adsSdkName;

    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        // A null name throws here, so adsSdkName is never null afterwards, and equals and hashCode
        // depend on that.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest topicsRequest = (TopicsRequest) obj;
        return Intrinsics.areEqual(this.adsSdkName, topicsRequest.adsSdkName) && this.shouldRecordObservation == topicsRequest.shouldRecordObservation;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. A name hash of 10 with true
        // therefore yields 10*31+1231 = 1541.
        return Boolean.hashCode(this.shouldRecordObservation) + (this.adsSdkName.hashCode() * 31);
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
