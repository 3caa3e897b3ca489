/*
 * One schedule entry: template, timestamp, volume amplification, and the visual and audio content.
 */
package dsgo.pro.player.core.schedule;

import java.util.Collection;

public interface IEntry {
    Integer volumeAmplification();

    Collection<IVisualContent> visualContent();

    IAudioContent audioContent();

    //region Common

    long templateId();

    long timestamp();

    //endregion
}
