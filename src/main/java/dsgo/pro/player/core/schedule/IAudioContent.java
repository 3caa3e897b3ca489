/*
 * Audio part of a schedule entry: what to play and when it last changed.
 */
package dsgo.pro.player.core.schedule;

public interface IAudioContent {
    IPlaybackOccurrence content();

    long changedAt();
}
