/*
 * Shared integer constants that the listeners compare position types against and return as
 * priorities.
 */
package unnamed;

public interface AdConstants2 {
    int TYPE_SIX = 6;
    int TYPE_SEVEN = 7;
    int TYPE_FIVE = 5;
    int TYPE_TEN = 10;
    int CODE_10029 = 10029;
    int CODE_10030 = 10030;
}
