/*
 * Immutable pair of nullable strings with value-based equals and hashCode, so pairs can serve as
 * hash keys or set members.
 */
package unnamed;

public class StringPair {

    public final String first;

    public final String second;

    public StringPair(String f, String s) {
        first = f;
        second = s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair)) {
            return false;
        }
        StringPair other = (StringPair) o;
        // In each position, a null is equal only to another null.
        if (first != null ? !first.equals(other.first) : other.first != null) return false;
        return second != null ? second.equals(other.second) : other.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Combines the two hashes with a 31 multiplier, with null hashing to 0; for example, ("a",
        // null) gives 97 * 31 = 3007.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }
}
