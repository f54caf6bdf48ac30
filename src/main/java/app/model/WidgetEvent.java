/*
 * Value pair of a non-null string id and an int nameResId; equality and hashing both use the two
 * fields together.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetEvent {

    public WidgetEvent(String id, int nameResId) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.nameResId = nameResId;
    }

    public final String getId() {
        return this.id;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WidgetEvent) {
            WidgetEvent other = (WidgetEvent) obj;
            return Intrinsics.areEqual(this.id, other.id) && this.nameResId == other.nameResId;
        }
        return false;
    }

    public final int hashCode() {
        // For id "a" (hash 97) and nameResId 1, the result is 97 * 31 + 1 = 3008.
        return (this.id.hashCode() * 31) + this.nameResId;
    }

    public final String toString() {
        final String ret = "WidgetEvent(id=" + this.id + ", nameResId=" + this.nameResId + ")";
        return ret;
    }

    private final String id;

    private final int nameResId;
}
