/*
 * Describes one playback of a resource, with secondary resources, transition and start/end millis.
 */
package dsgo.pro.player.core.schedule;

import java.util.List;

public interface IPlaybackOccurrence {
    long resourceId();

    List<Long> secondaryResourceIds();

    String transition();

    Long startFromMillis();

    Long endAtMillis();
}
