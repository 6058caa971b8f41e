/*
 * Immutable value holding a topic code together with the taxonomy and model versions it belongs
 * to. Equality and hashing use all three fields.
 */
package ads.topics;

import text.Text;

public final class Topic {

    public final long taxonomyVersion;

    public final long modelVersion;

    public final int topicCode;

    /**
     * The argument order differs from the field order, because topicCode comes first here.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) obj;
        return this.taxonomyVersion == topic.taxonomyVersion && this.modelVersion == topic.modelVersion && this.topicCode == topic.topicCode;
    }

    public final int hashCode() {
        // Computes ((taxonomy*31)+model)*31+code from each field's hash. For example, taxonomy 1,
        // model 2 and code 3 give ((1*31)+2)*31+3 = 1026.
        return Integer.hashCode(this.topicCode) + ((Long.hashCode(this.modelVersion) + (Long.hashCode(this.taxonomyVersion) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TaxonomyVersion=");
        sb.append(this.taxonomyVersion);
        sb.append(", ModelVersion=");
        sb.append(this.modelVersion);
        sb.append(", TopicCode=");
        // The Text helpers finish the string from the prefix, the builder, the code and the
        // closing brace.
        return Text.wrap("Topic { ", Text.describeField(sb, this.topicCode, " }"));
    }
}
