package dsgo.pro.player.utils.logging;

/**
 * Logs the milliseconds spent on each step since the previous one, and the total at stop.
 */
public class PerformanceTimer {
    private static final Logger logger = Logger.getForCurrentClass();

    private final String _name;
    private final long _start;
    private long _last;

    public PerformanceTimer(String name) {
        _name = name;
        _start = _last = System.currentTimeMillis();
    }

    public void step(String label) {
        long now = System.currentTimeMillis();
        logger.debug("%s: %s %d ms", _name, label, now - _last);
        _last = now;
    }

    public void stop() {
        logger.debug("%s: total %d ms", _name, System.currentTimeMillis() - _start);
    }
}
