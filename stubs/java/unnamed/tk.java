// Stand-in for androidx lifecycle's OnLifecycleEvent annotation (lost name tk): the event a public
// method of an observer receives.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface tk {
    gk.a value();
}
