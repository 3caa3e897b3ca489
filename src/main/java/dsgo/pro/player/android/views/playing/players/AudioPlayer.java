/*
 * Plays scheduled audio with two MediaPlayer instances, one playing and one being prepared. buffer
 * creates a PlayerHolder for the next item, which prepares asynchronously and seeks to the clip
 * start plus the time already elapsed since the item's schedule change. play swaps the buffered
 * holder in, releases the old one and starts it, either at once or after the seek completes. The
 * expected order is buffer, then play; play without a fresh buffer leaves the current sound
 * running. stop releases the playing holder and free releases both.
 */
package dsgo.pro.player.android.views.playing.players;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import dsgo.pro.player.core.services.impls.ScheduleTimeService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.utils.logging.Logger;

import java.io.File;

public class AudioPlayer implements IAudioPlayer {

    private final Logger logger = Logger.getForCurrentInstance(this);

    private final Context _context;
    /**
     * Holder that is currently sounding. It is released only when a replacement is ready, or by
     * stop and free.
     */
    private PlayerHolder _playing;
    /**
     * Holder prepared by the last buffer call. It is null when that call was skipped or failed.
     */
    private PlayerHolder _buffered;

    public AudioPlayer(Context context){

        logger.debug("Create");

        _context = context;
    }

    @Override
    public void buffer(IAudioPlayingItem item) {

        logger.debug(
                "buffer resId: %d from: %d end: %d startAt: %d",
                item.content().content().resourceId(),
                item.content().content().startFromMillis(),
                item.content().content().endAtMillis(),
                item.content().changedAt()
        );

        // A previously buffered but never played holder is released before anything else.
        free(_buffered);
        _buffered = null;

        // The same changedAt as the playing item means it is the same scheduled entry, so no new
        // player is made. _buffered stays null and play then keeps the current sound.
        if(_playing != null && _playing._item.content().changedAt() == item.content().changedAt()){
            return;
        }

        try
        {
            _buffered = new PlayerHolder(_context, item);
        }
        catch(Exception e)
        {
            logger.error(e, "buffer");
        }
    }

    @Override
    public void play() {

        logger.debug("play");

        try
        {
            // The playing holder is released only when there is something to replace it.
            if(_playing != null && _buffered != null){
                free(_playing);
            }

            if(_buffered == null){
                return;
            }

            // A holder whose player reported an error is released and the item is buffered again
            // at playing time.
            if (_buffered.hasError()) {

                free(_buffered);

                logger.warning("buffering in playing time");

                buffer(_buffered._item);
            }

            _playing = _buffered;
            _buffered = null;

            _playing.start();
        } catch (Exception e) {
            logger.error(e, "play");
        }
    }

    @Override
    public void stop() {

        logger.debug("stop");

        free(_playing);
    }

    @Override
    public void free() {

        logger.debug("free");

        stop();

        free(_buffered);
    }

    /**
     * Owns one MediaPlayer for one item. It is also a TaskRunnable so start can queue itself to
     * run once the prepared task completes.
     */
    private class PlayerHolder extends TaskRunnable<TaskResult<Void>, Object> implements
            MediaPlayer.OnErrorListener,
            MediaPlayer.OnInfoListener,
            MediaPlayer.OnPreparedListener,
            MediaPlayer.OnSeekCompleteListener,
            MediaPlayer.OnCompletionListener
    {
        private final MediaPlayer _player;
        /**
         * Completed only after the seek finishes, not after prepare, so playback starts at the
         * computed offset.
         */
        private final TaskSource<Void> _prepared;
        private final int _seek;
        private final IAudioPlayingItem _item;
        private Integer _error;

        PlayerHolder(Context context, IAudioPlayingItem item) throws Exception {

            _prepared = new TaskSource<>();
            _error = null;
            _item = item;

            // Negative lag, when the change time is still ahead, is clamped to 0. Example:
            // timestamp 10500 and changedAt 10000 give lag 500.
            long lag = Math.max(0, ScheduleTimeService.instance().timestamp() - item.content().changedAt());

            logger.debug(
                    "buffering lag %d, duration: %d",
                    lag,
                    item.content().content().endAtMillis() - item.content().content().startFromMillis()
            );

            // Continuing the example, startFromMillis 2000 plus lag 500 seeks to 2500 ms.
            _seek = (int)(item.content().content().startFromMillis() + lag);

            // The audio is read from a file named "file" inside the resource's directory.
            Uri sourceUri = Uri.parse(
                    new File(item.resource(item.content().content().resourceId()).path(), "file").getAbsolutePath()
            );

            _player = new MediaPlayer();

            _player.setOnErrorListener(this);
            _player.setOnInfoListener(this);
            _player.setOnPreparedListener(this);
            _player.setOnSeekCompleteListener(this);
            _player.setOnCompletionListener(this);

            try {
                _player.setDataSource(context, sourceUri);
                // Looping keeps the sound going until the next item replaces it.
                _player.setLooping(true);

                _player.prepareAsync();
            } catch (Exception e) {
                // The native player is released on setup failure and the exception rethrown, so
                // buffer logs it and leaves _buffered null.
                _player.release();
                throw e;
            }
        }

        public ITask<Void> prepared(){
            return _prepared;
        }

        public boolean hasError(){
            return _error != null;
        }

        public void start(){

            if(prepared().isComplete()){
                _player.start();
            }
            else{
                prepared().NextOnUI(this);
            }
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {

            logger.error("error what %d extra %d", what, extra);

            _error = what;

            // Returning true marks the error handled, so MediaPlayer does not call onCompletion.
            // The stored code is what hasError reports.
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {

            logger.debug("Info what %d extra %d", what, extra);

            return false;
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {

            logger.debug("prepared. Seek %d", _seek);

            // Seeking happens only after preparation; onSeekComplete then completes the prepared
            // task.
            mediaPlayer.seekTo(_seek);
        }

        @Override
        public void onSeekComplete(MediaPlayer mediaPlayer) {

            logger.debug("onSeekComplete");

            _prepared.setResult(null);
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {

            logger.debug("onCompletion");
        }

        @Override
        protected Object run(TaskResult<Void> result) throws Exception {

            _player.start();

            return null;
        }
    }

    private void free(PlayerHolder resource){

        if(resource != null){

            logger.debug("free holder");

            // Cancels the prepared task, on which a pending start may be queued, before the player
            // is released.
            resource.prepared().cancel();

            resource._player.release();
        }
    }
}
