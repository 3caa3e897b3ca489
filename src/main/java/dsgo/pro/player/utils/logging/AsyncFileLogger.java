/*
 * Moves log writes off the caller's thread: write only queues the line and opens the condition,
 * and a background thread started in the constructor drains the queue into FileLogger's
 * synchronous write. Flush keeps reopening the condition and sleeping until the queue is empty,
 * then flushes the file writer.
 */
package dsgo.pro.player.utils.logging;

import android.os.ConditionVariable;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AsyncFileLogger extends FileLogger implements Runnable
{
	private static final int BLOCK_TIMEOUT = 300;

	private final Thread _writer;
	private final ConditionVariable _dataExists;
	private final ConcurrentLinkedQueue<String> _logs;

	public AsyncFileLogger()
	{
		super();

		_writer = new Thread(this);
		_dataExists = new ConditionVariable(false);
		_logs = new ConcurrentLinkedQueue<>();

		_writer.start();
	}

	@Override
	public void Flush()
	{
		while (!_logs.isEmpty())
		{
			try
			{
				_dataExists.open();
				Thread.sleep(BLOCK_TIMEOUT);
			}
			catch (InterruptedException e)
			{
			}
		}
		super.Flush();
	}

	@Override
	protected void write(String str)
	{
		_logs.add(str);
		_dataExists.open();
	}

	@Override
	public void run()
	{
		while (true)
		{
			try
			{
				if (_dataExists.block(BLOCK_TIMEOUT))
				{
					// Closed before draining, so a line queued during the drain reopens it and is
					// picked up on the next pass.
					_dataExists.close();
					while (!_logs.isEmpty())
						super.write(_logs.poll());
				}
			}
			catch (Exception ignored)
			{
			}
		}
	}
}
