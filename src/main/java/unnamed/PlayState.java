/*
 * Three int state constants, 0 to 2, plus setState and reset.
 */
package unnamed;

public interface PlayState {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_DONE = 2;
    void setState(int state);
    void reset();
}
