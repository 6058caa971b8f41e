// Stands in for the map a Firebase Cloud Messaging message keeps its data in (an ArrayMap).
package collection;

import androidx.collection.ArrayMap;

public final class DataMap extends ArrayMap<String, String> {
}
