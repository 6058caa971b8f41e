/*
 * Hands the TopicsManager to TopicsManagerBase and adds no behaviour of its own.
 */
package ads.topics;

import android.adservices.topics.TopicsManager;

public final class BaseTopicsManager extends TopicsManagerBase {

    public BaseTopicsManager(TopicsManager topicsManager) {
        super(topicsManager);
    }
}
