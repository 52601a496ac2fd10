/*
 * Immutable ParameterizedType built from an owner, a raw type and type arguments, each passed
 * through TypeUtils.canonicalize at construction. Equality is delegated to TypeUtils.typesEqual
 * against any ParameterizedType implementation, and hashCode XORs the argument array hash, the raw
 * type hash and the owner hash (0 if absent). The argument array is cloned both in the constructor
 * and in getActualTypeArguments, so no caller shares the stored array.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    Objects.requireNonNull(rawType);
    // Require an owner type if the raw type needs it.
    if (rawType instanceof Class<?>) {
      // A nested class that is not static must have an owner; a top-level class (no enclosing
      // class) or a static nested class may pass a null owner.
      Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
      Checks.checkArgument(ownerType != null || enclosingClass == null
          || Modifier.isStatic(((Class<?>) rawType).getModifiers()));
    }

    this.ownerType = ownerType == null ? null : TypeUtils.canonicalize(ownerType);
    this.rawType = TypeUtils.canonicalize(rawType);
    // The clone is taken before validation, so the checks and the in-place canonicalization work
    // on a private copy.
    this.typeArguments = typeArguments.clone();
    for (int i = 0; i < this.typeArguments.length; i++) {
      // Each argument must be non-null and pass TypeUtils.checkTypeArgument before it is replaced
      // by its canonical form.
      Objects.requireNonNull(this.typeArguments[i]);
      TypeUtils.checkTypeArgument(this.typeArguments[i]);
      this.typeArguments[i] = TypeUtils.canonicalize(this.typeArguments[i]);
    }
  }

  @Override
  public final Type[] getActualTypeArguments() {
    return typeArguments.clone();
  }

  @Override
  public final Type getOwnerType() {
    return ownerType;
  }

  @Override
  public final Type getRawType() {
    return rawType;
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof ParameterizedType && TypeUtils.typesEqual(this, (ParameterizedType) other);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(typeArguments)
        ^ rawType.hashCode()
        ^ (ownerType != null ? ownerType.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int length = typeArguments.length;
    if (length == 0) {
      // With no arguments only the raw type name is printed, with no angle brackets.
      return TypeUtils.typeToString(rawType);
    }

    // Capacity is about 30 characters per type name; two arguments plus the raw type give 90.
    StringBuilder stringBuilder = new StringBuilder((1 + length) * 30);
    stringBuilder.append(TypeUtils.typeToString(rawType)).append("<").append(TypeUtils.typeToString(typeArguments[0]));
    for (int i = 1; i < length; i++) {
      stringBuilder.append(", ").append(TypeUtils.typeToString(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
