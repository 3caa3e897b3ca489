/*
 * Content shown in one visual area, with the time it last changed.
 */
package dsgo.pro.player.core.schedule;

public interface IVisualContent {
    IPlaybackOccurrence content();

    long visualAreaId();

    long changedAt();
}
