/*
 * Read side of a playback schedule: a watchable pair of current and next entries, resource lookup
 * by id, the set of templates, and a task signalled when the schedule ends.
 */
package dsgo.pro.player.core.schedule;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.WatchableValue;

import java.util.Set;

public interface ISchedule {
    boolean isEmpty();

    WatchableValue.IReader<IItem> item();

    Resource resource(final long id);

    Set<Template> templates();

    ITask<ISchedule> onScheduleEnded();

    //region Schedule.IItem

    interface IItem {
        IEntry current();

        IEntry next();
    }

    //endregion

}
