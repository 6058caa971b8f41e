/*
 * Wraps a non-null list of Topic values. Two wrappers are equal when their lists have the same
 * size and hold the same topics in any order.
 */
package ads.topics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Topics {

    public final List<Topic> topics;

    public Topics(List<Topic> topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topics)) {
            return false;
        }
        List<Topic> list = this.topics;
        // Differing sizes are rejected before any sets are built. Lists with repeats, such as
        // [a,a,b] and [a,b,b], have equal sizes and equal sets, so they compare equal.
        if (list.size() != ((Topics) obj).topics.size()) {
            return false;
        }
        return Intrinsics.areEqual(new HashSet<>(list), new HashSet<>(((Topics) obj).topics));
    }

    public final int hashCode() {
        // Hashes the set, as equals compares it, so that equal objects hash alike.
        return Objects.hash(new Object[]{new HashSet<>(this.topics)});
    }

    public final String toString() {
        // Uses the list's own string form, so the topics appear in list order.
        return "Topics=" + this.topics;
    }
}
