/*
 * Implements AccessChecker by calling a reflective Method that returns a Boolean.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class MethodAccessChecker extends AccessChecker {
   public final Method method;

   public MethodAccessChecker(Method method) {
      this.method = method;
   }

   @Override
   public final boolean canAccess(Object instance, AccessibleObject object) {
      try {
         // The AccessibleObject is the receiver and the instance is the only argument. A failed
         // call, or a null result that fails unboxing inside the try, is rethrown as
         // RuntimeException.
         return (Boolean) this.method.invoke(object, instance);
      } catch (Exception e) {
         throw new RuntimeException("Failed invoking canAccess", e);
      }
   }
}
