/*
 * Collects tasks so that one cancelAll call cancels each of them. The list is not cleared
 * afterwards, and add and remove return the given task so calls can chain.
 */
package dsgo.pro.player.tasks;

import java.util.ArrayList;
import java.util.List;

public class CompositeTaskCanceler {
    private List<ITask<?>> _list = new ArrayList<>();

    public <T> ITask<T> add(ITask<T> task) {
        _list.add(task);
        return task;
    }

    public <T> ITask<T> remove(ITask<T> task) {
        _list.remove(task);
        return task;
    }

    public void cancelAll() {
        for (ITask<?> task : _list) {
            task.cancel();
        }
    }
}
