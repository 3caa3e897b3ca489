package dsgo.pro.player.tasks;

import java.util.Objects;

/**
 * A value whose event is raised with the new value on every change. Setting an equal value raises
 * nothing.
 */
public class WatchableValue<T> {
    public interface IReader<T> {
        T getValue();

        ITask<T> getEvent();

        boolean hasValue();
    }

    public interface IUpdater<T> {
        T update(T oldValue);

        /**
         * When true the event is raised even if the new value equals the old one.
         */
        boolean hasForceRaiseChanged();
    }

    private final Event<T> _event = new Event<>();
    private T _value;

    private final IReader<T> _reader = new IReader<T>() {
        @Override
        public T getValue() {
            return WatchableValue.this.getValue();
        }

        @Override
        public ITask<T> getEvent() {
            return WatchableValue.this.getEvent();
        }

        @Override
        public boolean hasValue() {
            return WatchableValue.this.hasValue();
        }
    };

    public WatchableValue(T value) {
        _value = value;
    }

    public synchronized T getValue() {
        return _value;
    }

    public synchronized boolean hasValue() {
        return _value != null;
    }

    public ITask<T> getEvent() {
        return _event;
    }

    public IReader<T> getReader() {
        return _reader;
    }

    public void setValue(T value) {
        synchronized (this) {
            if (Objects.equals(_value, value))
                return;
            _value = value;
        }

        _event.raise(value);
    }

    /**
     * The updater gets the old value and returns the new one. It runs outside the lock, since it
     * may call into other objects.
     */
    public void update(IUpdater<T> updater) {
        T old;
        T value;
        while (true) {
            old = getValue();
            value = updater.update(old);
            synchronized (this) {
                if (_value == old) {
                    _value = value;
                    break;
                }
            }
        }

        if (!Objects.equals(old, value) || updater.hasForceRaiseChanged())
            _event.raise(value);
    }
}
