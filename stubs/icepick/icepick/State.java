/*
 * Stand-in for Icepick's @State (frankiesardo:icepick 3.x), which no registry serves. The real
 * annotation drives an annotation processor; this one is kept at run time so that the Icepick
 * stand-in can find the annotated fields by reflection.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field whose value Icepick saves into, and restores from, the instance-state Bundle. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface State {
}
