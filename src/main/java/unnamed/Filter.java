/*
 * A predicate whose accept method says whether an item passes.
 */
package unnamed;

public interface Filter<T> {
    boolean accept(T item);
}
