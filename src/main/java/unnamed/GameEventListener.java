/*
 * Callback for screens that display the running mistake count.
 */
package unnamed;

/**
 * Hears the game's events that the screen shows: the mistake count after each mistake.
 */
public interface GameEventListener {
    void updateMistakes(int mistakes);
}
