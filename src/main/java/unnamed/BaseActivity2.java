package unnamed;

/**
 * Base of the statistics, settings, daily challenges and how-to-play screens.
 */
public class BaseActivity2 extends k0 {
}
