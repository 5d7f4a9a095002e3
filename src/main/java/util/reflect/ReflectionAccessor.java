/*
 * Chooses the reflection accessor once at class load: the legacy one when JavaRuntime.majorVersion
 * is below 9, the Java 9 one otherwise.
 */
package util.reflect;

import java.lang.reflect.AccessibleObject;

import runtime.JavaRuntime;

public abstract class ReflectionAccessor {

  public static final ReflectionAccessor accessor;

  static {
    accessor = (JavaRuntime.majorVersion < 9) ? new LegacyReflectionAccessor() : new Java9ReflectionAccessor();
  }

  public abstract void makeAccessible(AccessibleObject object);

}
