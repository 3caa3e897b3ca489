/*
 * Runs the message protocol over a transport. It sends queued client messages one at a time, and
 * each must be answered by a server Acknowledged or NotAcknowledged before the next goes out.
 * Incoming protobuf containers are routed to listeners registered by server message type. Two
 * queues feed the sender: connection jobs go at any time, while regular jobs wait until a Ready
 * message marks the session authorized. Each send returns a task raised with true on ack, or with
 * false on nak, timeout, failed send, disconnect or stop. After start, heartbeats, a 1-second
 * timeout check and a delayed reconnect keep the link alive until stop.
 */
package dsgo.pro.player.core.net;

import android.os.SystemClock;

import dsgo.pro.player.core.net.messages.client.Heartbeat;
import dsgo.pro.player.core.net.messages.client.IClientMessage;
import dsgo.pro.player.core.net.messages.server.Acknowledged;
import dsgo.pro.player.core.net.messages.server.AuthorizationStatus;
import dsgo.pro.player.core.net.messages.server.AuthorizationToken;
import dsgo.pro.player.core.net.messages.server.HeartbeatAcknowledged;
import dsgo.pro.player.core.net.messages.server.IServerMessage;
import dsgo.pro.player.core.net.messages.server.NotAcknowledged;
import dsgo.pro.player.core.net.messages.server.Ready;
import dsgo.pro.player.core.net.messages.server.ServerMessageFactory;
import dsgo.pro.player.core.net.transport.ITransport;
import dsgo.pro.player.core.net.transport.TransportFactory;
import dsgo.pro.player.core.services.impls.TimeService;
import dsgo.pro.player.protobuf.client.ClientMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageContainerProto;
import dsgo.pro.player.protobuf.server.ServerMessageTypeProto;
import dsgo.pro.player.tasks.Event;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.IntervalTask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Two monitors are used: the monitor of this guards the job queues and _currentJob, and _router
 * guards the listener map.
 */
public class Client implements IClient {
    private static final long PING_PERIOD = 7000;
    /**
     * 35000 ms without any incoming bytes makes checkTimeouts force a reconnect.
     */
    private static final long MAX_LASTRECIEVE_DIFF = PING_PERIOD * 5;
    private final Logger logger = Logger.getForCurrentInstance(this);
    private final ITransport _transport;
    private IntervalTask<Void, Void> _timeoutTask;
    private boolean _active = false;
    private boolean _authorized = false;
    /**
     * Regular FIFO queue; nextJob only takes from it while _authorized is true.
     */
    private final LinkedList<SendJob> _jobs = new LinkedList<>();
    /**
     * Not final, because onDisconnect swaps in a fresh list and fails the old one outside the
     * lock.
     */
    private LinkedList<SendJob> _connectionJobs = new LinkedList<>();
    private final HashMap<ServerMessageTypeProto.ServerMessageType, List<IMessageListener>> _router = new HashMap<>();
    private long _lastRecieveTime = SystemClock.elapsedRealtime();
    private ITask<Void> _reconnectTask = null;
    /**
     * The one job that has been sent and is awaiting Ack or Nak; while it is set, nextJob sends
     * nothing.
     */
    private SendJob _currentJob;
    private IntervalTask<Void, Void> _pingTask;

    public Client(IConnectionSettings settings) {
        this._transport = TransportFactory.create(settings);
        // Transport up and down notifications arrive as async tasks and are turned into
        // onConnected or onDisconnect.
        this._transport.stateChangedEvent().NextAsync(new TaskRunnable<TaskResult<Boolean>, Void>() {
            @Override
            protected Void run(TaskResult<Boolean> taskResult) throws Exception {
                onTransportStateChanged(taskResult.getResult());
                return null;
            }
        });

        this._transport.onMessageReceived().NextAsync(new TaskRunnable<TaskResult<byte[]>, Void>() {
            @Override
            protected Void run(TaskResult<byte[]> messageTask) throws Exception {
                onTransportMessageReceived(messageTask.getResult());
                return null;
            }
        });

        // The Ack and Nak listeners return null, so dispatch sends no reply to them; they finish
        // the current job and move the queue on.
        addMessageListener(new Acknowledged(), new MessageListener<Acknowledged>() {
            @Override
            public Boolean onMessage(Acknowledged acknowledged) {
                onAck();
                return null;
            }
        });

        addMessageListener(new NotAcknowledged(), new MessageListener<NotAcknowledged>() {
            @Override
            public Boolean onMessage(NotAcknowledged notAcknowledged) {
                onNak();
                return null;
            }
        });

        addMessageListener(new HeartbeatAcknowledged(), new MessageListener<HeartbeatAcknowledged>() {
            @Override
            public Boolean onMessage(HeartbeatAcknowledged heartbeatAcknowledged) {
                return null;
            }
        });

        addMessageListener(new AuthorizationToken(), new MessageListener<AuthorizationToken>() {
            @Override
            public Boolean onMessage(AuthorizationToken authorizationToken) {
                // A token message drops authorization, so regular jobs wait until the next Ready.
                _authorized = false;
                return null;
            }
        });

        addMessageListener(new AuthorizationStatus(), new MessageListener<AuthorizationStatus>() {
            @Override
            public Boolean onMessage(AuthorizationStatus authorizationStatus) {
                return null;
            }
        });

        addMessageListener(new Ready(), new MessageListener<Ready>() {
            @Override
            public Boolean onMessage(Ready ready) {
                _authorized = true;
                // The queue is drained on a separate task, not inside dispatch, which runs while
                // holding the monitor of this.
                TaskFactory.RunAsync(new TaskRunnable<Void, Void>() {
                    @Override
                    protected Void run(Void param) throws Exception {
                        nextJob();
                        return null;
                    }
                });
                return null;
            }
        });

        // The constructor only creates the timeout task; start replaces it with a fresh one each
        // time the client is activated.
        _timeoutTask = createTimeoutTask();
    }

    @Override
    public boolean isConnected() {
        return _active && _transport.isConnected();
    }

    @Override
    public ITask<Boolean> connectionStateChanged() {
        return _transport.stateChangedEvent();
    }

    @Override
    public void start() {
        // Repeated start calls do nothing until stop clears _active.
        if (_active)
            return;
        _active = true;
        _timeoutTask.cancel();
        _timeoutTask = createTimeoutTask();
        _transport.connect();
    }

    private IntervalTask<Void, Void> createTimeoutTask() {
        // checkTimeouts runs every 1000 ms.
        return new IntervalTask<>(1000L, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void param) throws Exception {
                checkTimeouts();
                return null;
            }
        });
    }

    @Override
    public void stop() {
        _timeoutTask.cancel();
        _active = false;
        // Pending jobs are collected under the lock and failed on a separate task, so their result
        // callbacks never run while the monitor is held.
        final LinkedList<SendJob> dropped = new LinkedList<>();
        synchronized (this) {
            if (_currentJob != null)
                dropped.add(_currentJob);
            _currentJob = null;
            dropped.addAll(_connectionJobs);
            _connectionJobs.clear();
            dropped.addAll(_jobs);
            _jobs.clear();
        }
        TaskFactory.RunAsync(new TaskRunnable<Object, Object>() {
            @Override
            protected Object run(Object param) throws Exception {
                for (SendJob job : dropped) {
                    job.nak();
                }
                return null;
            }
        });
        // _active is already false here, so the resulting onDisconnect fails nothing more and
        // schedules no reconnect.
        _transport.disconnect();
    }

    @Override
    public void reconnect() {
        // The reconnect itself happens in onDisconnect: while active, it fails in-flight jobs and
        // calls connect again after 2000 ms.
        _transport.disconnect();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IServerMessage> void addMessageListener(T message, MessageListener<T> listener) {
        synchronized (_router) {
            List<IMessageListener> list;
            // The listener list for a type is created on first registration; the same listener may
            // be added more than once.
            if (_router.containsKey(message.type()))
                list = _router.get(message.type());
            else
                _router.put(message.type(), list = new ArrayList<IMessageListener>());

            list.add(listener);
        }
    }

    @Override
    public <T extends IServerMessage> boolean removeMessageListener(T message, MessageListener<T> listener) {
        synchronized (_router) {
            if (!_router.containsKey(message.type()))
                return false;

            // List.remove drops only the first matching registration. The method returns false
            // when that type has no list.
            return _router.get(message.type()).remove(listener);
        }
    }

    @Override
    public ITask<Boolean> send(IClientMessage message, int sendTimeout) {
        logger.debug("send");
        SendJob sendJob;
        // A sendTimeout of zero or less falls back to the SendJob default of 5000 ms in the queue.
        if (sendTimeout > 0) {
            sendJob = new SendJob(message, sendTimeout);
        } else {
            sendJob = new SendJob(message);
        }
        addJob(sendJob, false);
        return sendJob.task();
    }

    @Override
    public ITask<Boolean> send(IClientMessage message) {
        return send(message, 0);
    }

    @Override
    public ITask<Boolean> sendUnauthorized(IClientMessage message) {
        logger.debug("sendUnauthorized");
        SendJob sendJob = new SendJob(message);
        // addFirst puts the newest unauthorized message ahead of earlier ones that are still
        // queued.
        addJob(sendJob, true);
        return sendJob.task();
    }

    private void onTransportStateChanged(boolean active) {
        if (active)
            onConnected();
        else
            onDisconnect();
    }

    @SuppressWarnings("unchecked")
    private void onTransportMessageReceived(final byte[] data) {

        try {
            // Any incoming bytes refresh the liveness timestamp, even ones that later fail to
            // parse.
            _lastRecieveTime = SystemClock.elapsedRealtime();
            ServerMessageContainerProto.ServerMessageContainer container = ServerMessageContainerProto.ServerMessageContainer.parseFrom(data);
            logger.debugA("INCOMING: ", container.getType());
            IServerMessage message = ServerMessageFactory.create(container);
            List<IMessageListener> listeners = null;
            synchronized (_router) {
                if (_router.containsKey(message.type()))
                    listeners = new ArrayList<>(_router.get(message.type()));
            }
            Boolean ret = null;
            synchronized (this) {

                if (listeners != null) {
                    for (IMessageListener listener : listeners) {
                        try {
                            // Only the last listener that returns normally decides the reply; a
                            // throwing listener leaves ret at the previous value.
                            ret = listener.onBaseMessage(message);
                        } catch (Exception ex) {
                            logger.error(ex, "Message listener error");
                        }
                    }
                }

                // null means no reply, true sends a client Acknowledged and false a client
                // NotAcknowledged, all bypassing the job queue.
                if (ret != null) {
                    if (ret) {
                        sendNow(new dsgo.pro.player.core.net.messages.client.Acknowledged());
                    } else {
                        sendNow(new dsgo.pro.player.core.net.messages.client.NotAcknowledged());
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex, "onTransportMessageReceived error");
        }
    }

    private void onConnected() {
        logger.debug("onConnected %b", _active);

        // A connection that comes up after stop is closed again at once.
        if (!_active) {
            _transport.disconnect();
            return;
        }
        _lastRecieveTime = SystemClock.elapsedRealtime();
        // Each new connection starts unauthorized, so only connection jobs can go out until Ready
        // arrives.
        _authorized = false;
        if (_pingTask != null) {
            _pingTask.cancel();
            _pingTask = null;
        }

        // A Heartbeat is sent every 7000 ms straight through sendNow, outside the queue and its
        // ack tracking.
        _pingTask = new IntervalTask<>(PING_PERIOD, new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void param) {
                sendNow(new Heartbeat());
                return null;
            }
        });
    }

    private void onDisconnect() {
        logger.debug("onDisconnect %b", _active);
        _authorized = false;
        // Any earlier pending reconnect is cancelled, so at most one delayed connect is
        // outstanding.
        if (_reconnectTask != null) {
            _reconnectTask.cancel();
            _reconnectTask = null;
        }
        if (_pingTask != null) {
            _pingTask.cancel();
            _pingTask = null;
        }

        // While active, the in-flight job and connection jobs are failed, but _jobs stay queued
        // for the next session, where checkTimeouts may still expire them.
        if (_active) {

            LinkedList<SendJob> _connectionJobsTmp = null;
            SendJob _currentJobTmp;

            synchronized (this) {
                if (!_connectionJobs.isEmpty()) {
                    _connectionJobsTmp = _connectionJobs;
                    _connectionJobs = new LinkedList<>();
                }
                _currentJobTmp = _currentJob;
                _currentJob = null;
            }

            final SendJob job = _currentJobTmp;
            TaskFactory.RunAsync(_connectionJobsTmp, new TaskRunnable<LinkedList<SendJob>, Void>() {
                @Override
                protected Void run(LinkedList<SendJob> param) throws Exception {
                    if (job != null)
                        job.nak();
                    if (param != null) {
                        for (SendJob j : param) {
                            j.nak();
                        }
                    }
                    return null;
                }
            });
            // The next connect attempt starts 2000 ms after the drop.
            _reconnectTask = TaskFactory.runDelayed(2000L, new TaskRunnable<Void, Void>() {
                @Override
                protected Void run(Void param) throws Exception {
                    _transport.connect();
                    return null;
                }
            });
        }

    }

    /**
     * The current job is taken under the lock and completed outside it, then the next job is
     * started.
     */
    private void onAck() {
        SendJob sendJob;
        synchronized (this) {
            sendJob = _currentJob;
            _currentJob = null;
        }
        if (sendJob != null) {
            sendJob.ack();
        }
        nextJob();
    }

    private void onNak() {
        SendJob sendJob;
        synchronized (this) {
            sendJob = _currentJob;
            _currentJob = null;
        }
        if (sendJob != null) {
            sendJob.nak();
        }
        nextJob();
    }

    private void checkTimeouts() {
        if (!_active) {
            return;
        }
        // Example: last receive at 10000 ms and now 45001 ms give a gap of 35001, which is over
        // 35000, so the link is reconnected.
        if (isConnected() && SystemClock.elapsedRealtime() - _lastRecieveTime > MAX_LASTRECIEVE_DIFF) {
            logger.debug("reconnect by no message %d %d (%d)", SystemClock.elapsedRealtime(), _lastRecieveTime, SystemClock.elapsedRealtime() - _lastRecieveTime);
            reconnect();
        }
        SendJob timeoutJob;
        final LinkedList<SendJob> timeouted = new LinkedList<>();
        synchronized (this) {
            timeoutJob = null;
            // A sent job that gets no Ack or Nak within 5000 ms of being sent is failed and frees
            // the sender.
            if (_currentJob != null && _currentJob.isWaitTimeout()) {
                timeoutJob = _currentJob;
                _currentJob = null;
            }
            // Only regular jobs expire while still queued; connection jobs wait without a limit
            // until sent or dropped by a disconnect.
            for (SendJob job : _jobs) {
                if (job.isSendTimeout()) {
                    timeouted.add(job);
                }
            }
            _jobs.removeAll(timeouted);
        }
        final SendJob currentTimeout = timeoutJob;
        TaskFactory.RunAsync(new TaskRunnable<Object, Object>() {
            @Override
            protected Object run(Object param) throws Exception {
                if (currentTimeout != null) {
                    currentTimeout.nak();
                }
                for (SendJob job : timeouted) {
                    job.nak();
                }
                return null;
            }
        });

        // Called after the expired current job is cleared, so the queue moves on.
        nextJob();
    }

    private synchronized void addJob(SendJob job, boolean priorityJob) {
        if (priorityJob) {
            _connectionJobs.addFirst(job);
        } else {
            _jobs.addLast(job);
        }
        nextJob();
    }

    private void nextJob() {
        SendJob sendJob;
        synchronized (this) {
            if (_currentJob != null)
                return;

            // Connection jobs always go first; regular jobs are taken only once authorized.
            sendJob = _connectionJobs.poll();
            if (sendJob == null && _authorized) {
                sendJob = _jobs.poll();
            }
            _currentJob = sendJob;
        }
        if (sendJob != null) {
            // message() stamps the send time that isWaitTimeout measures from. If the transport is
            // down, the job is failed at once.
            if (!sendNow(sendJob.message())) {

                synchronized (this) {
                    // The identity check avoids clearing a job that another thread has already
                    // replaced.
                    if (sendJob == _currentJob)
                        _currentJob = null;
                }

                sendJob.nak();
            }
        }

    }

    private boolean sendNow(IClientMessage message) {

        ClientMessageContainerProto.ClientMessageContainer data = message.createContainer();

        // Returns false without sending when the transport is not connected.
        if (_transport.isConnected()) {
            logger.debugA("OUTGOING: ", data.getType());
            _transport.send(data.toByteArray());
            return true;
        }

        logger.warning("Cant sendNow message");

        return false;
    }

    private interface IMessageListener {
        Boolean onBaseMessage(IServerMessage message);
    }

    public static abstract class MessageListener<T extends IServerMessage> implements IMessageListener {

        @Override
        @SuppressWarnings("unchecked")
        public Boolean onBaseMessage(IServerMessage message) {
            // The unchecked cast depends on each listener being stored under the type of the
            // message instance passed with it to addMessageListener.
            return onMessage((T) message);
        }

        public abstract Boolean onMessage(T message);
    }

    /**
     * Holds one queued message and the event that reports its result. _sendTimeout limits time
     * spent in the queue, and _sendTime stays -1 until the message is handed to the transport.
     */
    private static class SendJob {
        private IClientMessage _message;
        private Event<Boolean> _task;
        private int _sendTimeout;
        private long _queueTime;
        private long _sendTime = -1;

        SendJob(IClientMessage message, int sendTimeout) {
            _message = message;
            _sendTimeout = sendTimeout;
            _queueTime = TimeService.instance().timestamp();
            _task = new Event<>(false);
        }

        SendJob(IClientMessage message) {
            this(message, 5000);
        }

        boolean isSendTimeout() {
            // Example: queued at 1000 with a timeout of 5000 gives true from 6001 onward.
            return TimeService.instance().timestamp() - _queueTime > _sendTimeout;
        }

        boolean isWaitTimeout() {
            if (_sendTime == -1) {
                // A job that was never sent cannot hit the wait timeout.
                return false;
            } else {
                return TimeService.instance().timestamp() - _sendTime > 5000;
            }
        }

        IClientMessage message() {
            _sendTime = TimeService.instance().timestamp();
            return _message;
        }

        ITask<Boolean> task() {
            return _task;
        }

        void ack() {
            _task.raise(true);
        }

        void nak() {
            _task.raise(false);
        }
    }
}
