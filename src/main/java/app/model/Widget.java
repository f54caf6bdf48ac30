/*
 * Immutable record that links a widget id to a location id, with an optional id and three optional
 * text settings for style, transparency and one-time type. None of the Integer or String fields is
 * checked for null, so equals, hashCode and toString each tolerate nulls.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class Widget {

    /**
     * No argument is checked here, so every field except the two ints may be null.
     */
    public Widget(Integer id, int widgetId, int locationId, String widgetStyle, String widgetTransparency, String oneTimeType) {
        this.id = id;
        this.widgetId = widgetId;
        this.locationId = locationId;
        this.widgetStyle = widgetStyle;
        this.widgetTransparency = widgetTransparency;
        this.oneTimeType = oneTimeType;
    }

    public final Integer getId() {
        return this.id;
    }

    public final int getLocationId() {
        return this.locationId;
    }

    public final String getOneTimeType() {
        return this.oneTimeType;
    }

    public final int getWidgetId() {
        return this.widgetId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Widget) {
            Widget other = (Widget) obj;
            // Nullable fields are compared with Intrinsics.areEqual, where two nulls count as
            // equal; the two ints are compared directly.
            return Intrinsics.areEqual(this.id, other.id)
                    && this.widgetId == other.widgetId
                    && this.locationId == other.locationId
                    && Intrinsics.areEqual(this.widgetStyle, other.widgetStyle)
                    && Intrinsics.areEqual(this.widgetTransparency, other.widgetTransparency)
                    && Intrinsics.areEqual(this.oneTimeType, other.oneTimeType);
        }
        return false;
    }

    public final String getWidgetStyle() {
        return this.widgetStyle;
    }

    public final String getWidgetTransparency() {
        return this.widgetTransparency;
    }

    /**
     * Uses the 31-multiplier chain in constructor order, with null contributing 0. For example, id
     * null, widgetId 3 and locationId 2 give (0 * 31 + 3) * 31 + 2 = 95 before the three strings
     * are folded in.
     */
    public final int hashCode() {
        int fieldHash = this.id == null ? 0 : this.id.hashCode();
        int ret = fieldHash;
        int tmp = ret * 31;
        ret = tmp + this.widgetId;
        ret *= 31;
        ret += this.locationId;
        ret *= 31;
        fieldHash = this.widgetStyle == null ? 0 : this.widgetStyle.hashCode();
        ret += fieldHash;
        ret *= 31;
        fieldHash = this.widgetTransparency == null ? 0 : this.widgetTransparency.hashCode();
        ret += fieldHash;
        ret *= 31;
        return ret + (this.oneTimeType == null ? 0 : this.oneTimeType.hashCode());
    }

    /**
     * Null fields print as "null".
     */
    public final String toString() {
        final String ret = "Widget(id=" + this.id + ", widgetId=" + this.widgetId + ", locationId="
                + this.locationId + ", widgetStyle="
                + this.widgetStyle + ", widgetTransparency=" + this.widgetTransparency + ", oneTimeType="
                + this.oneTimeType + ")";
        return ret;
    }

    private final Integer id;

    private final int locationId;

    private final String oneTimeType;

    private final String widgetStyle;

    private final String widgetTransparency;

    private final int widgetId;
}
