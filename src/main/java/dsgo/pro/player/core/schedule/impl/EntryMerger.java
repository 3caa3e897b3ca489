/*
 * Turns a stream of schedule entry messages into complete entries by applying each one as a change
 * to a single running state. The constructor first applies the chunk's initial state. Each
 * merged() call then does the following: updates the timestamp; clears content when the template
 * changes; replaces visual content per area; drops areas whose content has run its full length;
 * replaces audio when the entry carries it; and sets the volume. The result is a snapshot with its
 * own visual-content list, so later merges leave entries already returned unchanged. The nested
 * classes expose the proto messages through the schedule interfaces.
 */
package dsgo.pro.player.core.schedule.impl;

import dsgo.pro.player.core.schedule.IAudioContent;
import dsgo.pro.player.core.schedule.IEntry;
import dsgo.pro.player.core.schedule.IPlaybackOccurrence;
import dsgo.pro.player.core.schedule.IVisualContent;
import dsgo.pro.player.protobuf.server.AudioContentProto;
import dsgo.pro.player.protobuf.server.ContentItemPlaybackOccurenceProto;
import dsgo.pro.player.protobuf.server.ScheduleProto;
import dsgo.pro.player.protobuf.server.VisualContentProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EntryMerger {
    /**
     * Running state shared by every merge; it is only read out through snapshots.
     */
    private MergeEntry _entry = new MergeEntry();

    public EntryMerger(ScheduleProto.Schedule.ScheduleEntry state) {
        merged(state);
    }

    public IEntry merged(ScheduleProto.Schedule.ScheduleEntry state) {
        _entry.timestamp = state.getTimestamp().getMillisSince01Jan1970();

        // Set template
        if (state.hasTemplate() && _entry.templateId != state.getTemplate().getTemplateId()) {
            _entry.templateId = state.getTemplate().getTemplateId();
            _entry.visualContents.clear();
            _entry.audioContent = null;
        }

        // Merge visual content
        for(int i = 0; i < state.getVisualContentCount(); i++) {
            VisualContentProto.VisualContent content = state.getVisualContent(i);
            _entry.visualContents.put(content.getVisualAreaId(), new VisualContent(content, _entry.timestamp));
        }

        Iterator<Long> areaIds = _entry.visualContents.keySet().iterator();
        while (areaIds.hasNext()) {
            Long areaId = areaIds.next();
            IVisualContent content = _entry.visualContents.get(areaId);
            // Content lacking either bound never expires here.
            if (content == null || content.content() == null || content.content().startFromMillis()== null || content.content().endAtMillis() == null) {
                continue;
            }

            // Example: content set at 1000 with start 0 and end 5000 lasts 5000 ms, so merging an
            // entry at 6000 removes it. Content added in this same call has changedAt equal to the
            // timestamp, so it goes only if its length is zero or negative.
            long duration = content.content().endAtMillis() - content.content().startFromMillis();
            if (content.changedAt() + duration <= state.getTimestamp().getMillisSince01Jan1970()) {
                // Removing through the iterator avoids a ConcurrentModificationException on the
                // map.
                areaIds.remove();
            }
        }

        // Audio persists across entries unless replaced here or cleared by a template change.
        if (state.hasAudioContent()) {
            _entry.audioContent = new AudioContent(state.getAudioContent(), _entry.timestamp);
        }

        // Volume
        _entry.volumeAmplification = state.hasVolumeAmplification() ? Integer.valueOf(state.getVolumeAmplification()) : null;
        // Volume, unlike content, is not carried over: an entry without it yields null.
        return _entry.get();
    }

    /**
     * Fields start at -1 or null until the first merge sets them.
     */
    private class MergeEntry  implements IEntry {
        long timestamp = -1;
        long templateId = -1;
        HashMap<Long, IVisualContent> visualContents = new HashMap<>();
        Integer volumeAmplification = null;
        IAudioContent audioContent = null;

        public long timestamp() { return timestamp; }
        public long templateId() { return templateId; }
        public Collection<IVisualContent> visualContent() { return visualContents.values(); }
        public IAudioContent audioContent() { return audioContent; }
        public Integer volumeAmplification() { return volumeAmplification; }

        /**
         * Copies the visual values into a new list so the snapshot is detached from the map.
         */
        public Entry get() {
            Entry entry = new Entry();
            entry._timestamp = this.timestamp();
            entry._templateId = this.templateId();
            entry._visualContents = new ArrayList<>(visualContents.values());
            entry._audioContent = this.audioContent;
            entry._volumeAmplification = this.volumeAmplification();

            return entry;
        }
    }

    /**
     * changedAt is the timestamp of the entry that set this content and is the base for expiry.
     */
    private static class VisualContent implements IVisualContent {
        private final long _changedAt;
        private final long _visualAreaId;
        private final IPlaybackOccurrence _occurence;

        VisualContent(VisualContentProto.VisualContent content, long changedAt) {
            _changedAt = changedAt;
            _visualAreaId = content.getVisualAreaId();
            _occurence = new PlaybackOccurrence(content.getContentItem());
        }

        @Override
        public long visualAreaId() {
            return _visualAreaId;
        }

        @Override
        public long changedAt() {
            return _changedAt;
        }

        @Override
        public IPlaybackOccurrence content() {
            return _occurence;
        }
    }

    private static class AudioContent implements IAudioContent {
        private final long _changedAt;
        private final IPlaybackOccurrence _occurence;

        public AudioContent(AudioContentProto.AudioContent content, long changedAt) {
            _changedAt = changedAt;
            // Audio without a content item gets a null occurrence rather than an empty one.
            _occurence = content.hasContentItem() ? new PlaybackOccurrence(content.getContentItem()) : null;
        }

        @Override
        public IPlaybackOccurrence content() {
            return _occurence;
        }

        @Override
        public long changedAt() {
            return _changedAt;
        }
    }

    /**
     * Snapshot handed to callers; its fields are filled once by MergeEntry.get.
     */
    private static class Entry implements IEntry {
        List<IVisualContent> _visualContents;
        long _timestamp = -1;
        long _templateId = -1;
        Integer _volumeAmplification = null;
        IAudioContent _audioContent = null;

        @Override
        public long timestamp() { return _timestamp; }

        @Override
        public long templateId() { return _templateId; }

        @Override
        public Collection<IVisualContent> visualContent() { return _visualContents; }

        @Override
        public IAudioContent audioContent() { return _audioContent; }

        @Override
        public Integer volumeAmplification() { return _volumeAmplification; }
    }

    /**
     * Maps optional proto fields to null when unset instead of returning proto defaults.
     */
    private static class PlaybackOccurrence implements IPlaybackOccurrence {
        ContentItemPlaybackOccurenceProto.ContentItemPlaybackOccurence _occurence;

        PlaybackOccurrence(ContentItemPlaybackOccurenceProto.ContentItemPlaybackOccurence occurence) {
            _occurence = occurence;
        }

        @Override
        public long resourceId() {
            return _occurence.getResourceId();
        }

        @Override
        public List<Long> secondaryResourceIds() {
            return _occurence.getSecondaryResourceIdsList();
        }

        @Override
        public Long startFromMillis() {
            if (_occurence.hasStartFromMillis()) {
                return _occurence.getStartFromMillis();
            }
            return null;
        }

        @Override
        public Long endAtMillis() {
            if (_occurence.hasEndAtMillis()) {
                return _occurence.getEndAtMillis();
            }
            return null;
        }

        @Override
        public String transition() {
            if (_occurence.hasTransitionType()) {
                return _occurence.getTransitionType();
            }
            return null;
        }
    }
}
