/*
 * Plays bundled raw-resource videos in a looping ExoPlayer that is bound to the given PlayerView
 * at construction. showVideoV switches to a resource and records it, so repeated calls for the
 * clip already playing do nothing. pause and play toggle playWhenReady, and play resumes only
 * after a clip has been set. releasePlayer stops and releases the player at the end of use.
 */
package taltelin.mlplank.classes.training

import android.app.Activity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import taltelin.mlplank.R

class VideoPlayer(view: PlayerView, val activity: Activity) {
    private var player: ExoPlayer? = null
    private var isPlaying = false
    /**
     * -1 until a clip loads; compared with the requested id to skip reloading.
     */
    private var playingRezID = -1

    init {
        player = ExoPlayer.Builder(activity).build()
        view.setPlayer(player)
    }

    fun releasePlayer() {
        isPlaying = false
        player?.stop()
        player?.release()
    }

    fun playStartVideo() {
        showVideoV(R.raw.vstart)
    }

    fun showVideoV(resourceID: Int) {
        if (isPlaying && playingRezID == resourceID) return
        if (player == null) return
        // The data source is opened only to resolve the resource into a URI for the MediaItem, and
        // finally closes it either way.
        val dataSource = RawResourceDataSource(activity)
        val dataSpec = DataSpec(RawResourceDataSource.buildRawResourceUri(resourceID))
        try {
            dataSource.open(dataSpec)
            player?.setMediaItem(MediaItem.fromUri(dataSource.uri!!));
            player?.prepare()
            // REPEAT_MODE_ONE loops the single clip until another is set or playback pauses.
            player?.setRepeatMode(Player.REPEAT_MODE_ONE)
            player?.setPlayWhenReady(true);
            isPlaying = true
            playingRezID = resourceID

        } catch (r: RawResourceDataSource.RawResourceDataSourceException) {
            r.printStackTrace()
        } finally {
            try {
                dataSource.close()
            } catch (r: RawResourceDataSource.RawResourceDataSourceException) {
                r.printStackTrace();
            }
        }
    }

    fun pause() {
        player?.let {
            it.setPlayWhenReady(false);
            it.getPlaybackState();
        }
    }

    fun play() {
        player?.let {
            // After releasePlayer, or before any clip loads, isPlaying is false and the call is
            // ignored.
            if (isPlaying) {
                it.setPlayWhenReady(true);
                it.getPlaybackState();
            }
        }
    }
}
