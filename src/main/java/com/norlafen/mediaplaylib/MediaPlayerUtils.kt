/*
 * Holds at most one MediaPlayer reference. setRawPlay replaces it, and start attaches a
 * release-on-completion listener before playing.
 */
package com.norlafen.mediaplaylib

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one raw sound: setRawPlay loads it, start plays it once and frees the player when it ends.
 */
class MediaPlayerUtils {
    private var player: MediaPlayer? = null

    fun setRawPlay(context: Context, rawId: Int) {
        // create returns null when the resource cannot be prepared, and start then does nothing.
        player = MediaPlayer.create(context, rawId)
    }

    fun start() {
        player?.setOnCompletionListener {
            it.release()
            // Clears the field only if it still holds the finished player, so a player loaded in
            // the meantime is kept.
            if (player === it) player = null
        }
        player?.start()
    }
}
