/*
 * Represents a wildcard type with at most one lower bound and exactly one upper bound: ?, ?
 * extends T or ? super T. The constructor checks the bounds, rejects primitives and stores
 * canonical forms, and a lower bound forces the upper bound to be Object. Equality goes through
 * LayoutMath.typesEqual, so it can match other WildcardType implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {

    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        TypeChecks.checkArgument(lowerBounds.length <= 1);
        TypeChecks.checkArgument(upperBounds.length == 1);

        // With a lower bound present, the upper bound must be exactly Object, as in ? super
        // Integer.
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            LayoutMath.checkNotPrimitive(lowerBounds[0]);
            TypeChecks.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = LayoutMath.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            Objects.requireNonNull(upperBounds[0]);
            LayoutMath.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = LayoutMath.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        // A missing lower bound is reported as the shared empty array rather than null.
        return lowerBound != null ? new Type[]{lowerBound} : LayoutMath.EMPTY_TYPES;
    }

    @Override public boolean equals(Object other) {
        return other instanceof WildcardType
                && LayoutMath.typesEqual(this, (WildcardType) other);
    }

    @Override public int hashCode() {
        // this equals Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
        return (lowerBound != null ? lowerBound.hashCode() + 31 : 1) ^ (upperBound.hashCode() + 31);
    }

    @Override public String toString() {
        if (lowerBound != null) {
            return "? super " + LayoutMath.typeToString(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + LayoutMath.typeToString(upperBound);
        }
    }

}
