/*
 * Loads a schedule header protobuf from a stored schedule directory and indexes its URI, file and
 * template resources by id. The static create call resolves the directory through the file service
 * and parses the header on a background task. usedFiles then combines the file and URI maps to
 * list file resources that have no URI resource with the same id.
 */
package dsgo.pro.player.core.schedule.impl;

import android.util.LongSparseArray;

import dsgo.pro.player.core.schedule.FileResource;
import dsgo.pro.player.core.services.IFileService;
import dsgo.pro.player.protobuf.server.FileContentResourceProto;
import dsgo.pro.player.protobuf.server.ScheduleHeaderProto;
import dsgo.pro.player.protobuf.server.TemplateResourceProto;
import dsgo.pro.player.protobuf.server.UriContentResourceProto;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ScheduleHeader {
    private static final String HEADER_PATH = "schedule/data/header";

    private final LongSparseArray<UriContentResourceProto.UriContentResource> _uriResources;
    private final LongSparseArray<FileContentResourceProto.FileContentResource> _fileResources;
    private final LongSparseArray<TemplateResourceProto.TemplateResource> _templateResources;

    /**
     * Copies each repeated proto list into a map keyed by resource id; if two resources of one
     * kind share an id, put replaces the earlier one, so the last in list order wins.
     */
    protected ScheduleHeader(ScheduleHeaderProto.ScheduleHeader header) {
        _uriResources = new LongSparseArray<>();
        for (int i = 0; i < header.getUriResourceCount(); i++) {
            UriContentResourceProto.UriContentResource res = header.getUriResource(i);
            _uriResources.put(res.getId(), res);
        }

        _fileResources = new LongSparseArray<>();
        for (int i = 0; i < header.getFileResourceCount(); i++) {
            FileContentResourceProto.FileContentResource res = header.getFileResource(i);
            _fileResources.put(res.getId(), res);
        }

        _templateResources = new LongSparseArray<>();
        for (int i = 0; i < header.getTemplateResourceCount(); i++) {
            TemplateResourceProto.TemplateResource res = header.getTemplateResource(i);
            _templateResources.put(res.getId(), res);
        }
    }

    /**
     * Checks run in order: a null directory name from getResource, a missing directory, then a
     * missing header file each throw FileNotFoundException before any parsing.
     */
    public static ITask<ScheduleHeader> create(String resource, IFileService fileService) {
        return TaskFactory.RunAsync(new TaskRunnable<Void, ScheduleHeader>() {
            @Override
            protected ScheduleHeader run(Void arg) throws Exception {
                String scheduleDirName = fileService.getResource(resource);
                if (scheduleDirName == null)
                    throw new FileNotFoundException("Schedule dir not found");

                File scheduleDir = new File(scheduleDirName);
                if (!scheduleDir.exists())
                    throw new FileNotFoundException("Schedule dir not exists");

                File headerFile = new File(scheduleDir, HEADER_PATH);
                if (!headerFile.exists())
                    throw new FileNotFoundException("Schedule header not exists");

                ScheduleHeaderProto.ScheduleHeader header;
                // Try-with-resources closes the stream once parsing ends, whether or not parseFrom
                // throws.
                try (FileInputStream stream = new FileInputStream(headerFile)) {
                    header = ScheduleHeaderProto.ScheduleHeader.parseFrom(stream);
                }

                return new ScheduleHeader(header);
            }
        });
    }

    public List<FileResource> usedFiles() {
        List<FileResource> res = new ArrayList<>();

        for (int i = 0; i < _fileResources.size(); i++) {
            FileContentResourceProto.FileContentResource resource = _fileResources.valueAt(i);

            // A file resource is listed only when no URI resource has the same id; e.g. file ids 1
            // and 2 with URI id 2 give a list holding just the resource with id 1.
            if (_uriResources.get(resource.getId()) == null) {
                res.add(new FileResource(resource));
            }
        }

        return res;
    }

    /**
     * These accessors hand out the internal maps themselves, so any change a caller makes is also
     * seen by usedFiles and by later readers.
     */
    public LongSparseArray<UriContentResourceProto.UriContentResource> uriResources() {
        return _uriResources;
    }

    public LongSparseArray<FileContentResourceProto.FileContentResource> fileResources() {
        return _fileResources;
    }

    public LongSparseArray<TemplateResourceProto.TemplateResource> templateResources() {
        return _templateResources;
    }
}
