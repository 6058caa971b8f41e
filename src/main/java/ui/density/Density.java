/*
 * Value holding a screen density and a font scale, compared and hashed by both floats.
 */
package ui.density;

public final class Density implements DensityScale {
   public final float density;
   public final float fontScale;

   public Density(float density, float fontScale) {
      this.density = density;
      this.fontScale = fontScale;
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Density)) {
         return false;
      } else {
         Density other = (Density)obj;
         // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
         // which matches Float.hashCode.
         if (Float.compare(this.density, other.density) != 0) {
            return false;
         } else {
            return Float.compare(this.fontScale, other.fontScale) == 0;
         }
      }
   }

   public int hashCode() {
      // Takes the density hash times 31 and adds the fontScale hash, with int overflow wrapping
      // around.
      return Float.hashCode(this.fontScale) + Float.hashCode(this.density) * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DensityImpl(density=");
      builder.append(this.density);
      builder.append(", fontScale=");
      builder.append(this.fontScale);
      builder.append(')');
      return builder.toString();
   }
}
