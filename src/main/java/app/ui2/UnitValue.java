package app.ui2;

import android.icu.math.BigDecimal;

public final class UnitValue {
    public BigDecimal amount;
    public String unit;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (UnitValue.class != obj.getClass()) {
            return false;
        }
        UnitValue other = (UnitValue) obj;
        if (this.unit == null) {
            if (other.unit != null) {
                return false;
            }
        } else if (!this.unit.equals(other.unit)) {
            return false;
        }
        // Amounts compare by value, so 1.2 and 1.9 of the same unit differ. hashCode uses the
        // truncated value, which equal amounts share, so equal objects hash alike.
        return this.amount.compareTo(other.amount) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.unit == null ? 0 : this.unit.hashCode();
        long longValue = this.amount.longValue();
        // Example: a null unit with amount 5 gives (0 + 31) * 31 + 5 = 966.
        return ((hashCode + 31) * 31) + ((int) (longValue ^ (longValue >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        // No separator: amount 5 with unit "m" prints as 5m, and a null unit prints as null.
        return String.valueOf(this.amount) + this.unit;
    }
}
