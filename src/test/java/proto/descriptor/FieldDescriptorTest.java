/*
 * Checks that a FieldDescriptor builder's build() takes a snapshot of the annotations added so
 * far, keyed by annotation type, and that equality and hashing cover both the name and those
 * annotations.
 */
package proto.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.annotation.Annotation;

import org.junit.Test;

public class FieldDescriptorTest {
    @Deprecated
    public void annotated() {
    }

    @Test
    public void builderKeepsAnnotationsByType() throws Exception {
        Annotation deprecated = getClass().getMethod("annotated").getAnnotation(Deprecated.class);
        Annotation test = getClass().getMethod("builderKeepsAnnotationsByType").getAnnotation(Test.class);
        FieldDescriptor.Builder builder = FieldDescriptor.builder("id").addAnnotation(deprecated);
        FieldDescriptor built = builder.build();
        // Added after build(), so the earlier descriptor must not see it while a fresh build does.
        builder.addAnnotation(test);
        assertSame(deprecated, built.getAnnotation(Deprecated.class));
        assertNull(built.getAnnotation(Test.class));
        assertSame(test, builder.build().getAnnotation(Test.class));
        assertEquals(FieldDescriptor.builder("id").addAnnotation(deprecated).build(), built);
        // A builder with no annotations equals of() with the same name, hash included.
        assertEquals(FieldDescriptor.of("id"), FieldDescriptor.builder("id").build());
        assertEquals(FieldDescriptor.of("id").hashCode(), FieldDescriptor.builder("id").build().hashCode());
        assertNotEquals(FieldDescriptor.of("id"), built);
        assertNotEquals(FieldDescriptor.of("id"), FieldDescriptor.of("name"));
    }
}
