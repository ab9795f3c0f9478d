// Stands in for kotlin.annotation.Target under the readable name the decompiled annotations use.
package unnamed;

public @interface KotlinTarget {
    kotlin.annotation.AnnotationTarget[] allowedTargets();
}
