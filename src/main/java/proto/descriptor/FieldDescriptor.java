/*
 * Describes a field by its name plus a map from each annotation type to one annotation instance.
 * Instances come either from of(), with no annotations, or from a Builder that collects
 * annotations and then freezes them. Equality and hashing use both the name and the map. As a
 * result, of("x") equals builder("x").build(), since the two empty maps compare equal.
 */
package proto.descriptor;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map properties;
    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Looks up the annotation by its exact annotation type and returns null if none was added.
     */
    public Annotation getAnnotation(Class annotationType) {
        return (Annotation)this.properties.get(annotationType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FieldDescriptor)) {
            return false;
        } else {
            FieldDescriptor that = (FieldDescriptor)o;
            return this.name.equals(that.name) && this.properties.equals(that.properties);
        }
    }

    public int hashCode() {
        // Combines the two parts as name hash times 31 plus the map hash, which stays consistent
        // with equals.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    public String toString() {
        // Only the annotation values are printed, not their type keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {
        private final String name;
        /**
         * Stays null until the first addAnnotation call, so a builder with no annotations
         * allocates no map.
         */
        private Map annotations = null;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // The map is copied before it is wrapped, so later addAnnotation calls on this builder
            // do not change descriptors already built.
            return new FieldDescriptor(this.name, this.annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.annotations)));
        }

        public Builder addAnnotation(Annotation annotation) {
            if (this.annotations == null) {
                this.annotations = new HashMap();
            }

            // Keyed by annotationType, so adding a second annotation of the same type replaces the
            // first.
            this.annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
