package com.quasabex.tingles.player.service

import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Test shadow: Robolectric's MediaController has no session service behind it, so its transport controls reach no
 * session. This hands them to the running PlayerService's session the way Android's media session service does
 * (through the session's ISessionCallback, which posts to the session callback's handler).
 */
@Implements(MediaController.TransportControls::class)
class SessionTransportControls {
    private fun send(method: String, vararg args: ReflectionHelpers.ClassParameter<*>) {
        val compat = ReflectionHelpers.getField<MediaSessionCompat>(PlayerService.relay.value!!.value!!, "mediaSession")
        val stub = ReflectionHelpers.getField<Any>(compat.mediaSession as MediaSession, "mCbStub")
        ReflectionHelpers.callInstanceMethod<Unit>(stub, method, from(String::class.java, "com.quasabex.tingles"),
            from(Int::class.javaPrimitiveType, Process.myPid()), from(Int::class.javaPrimitiveType, Process.myUid()), *args)
    }

    @Implementation protected fun play() = send("onPlay")
    @Implementation protected fun pause() = send("onPause")
    @Implementation protected fun stop() = send("onStop")
    @Implementation protected fun skipToNext() = send("onNext")
    @Implementation protected fun skipToPrevious() = send("onPrevious")
    @Implementation protected fun seekTo(pos: Long) = send("onSeekTo", from(Long::class.javaPrimitiveType, pos))
    @Implementation protected fun playFromMediaId(id: String, extras: Bundle?) =
        send("onPlayFromMediaId", from(String::class.java, id), from(Bundle::class.java, extras))
    @Implementation protected fun sendCustomAction(action: String, args: Bundle?) =
        send("onCustomAction", from(String::class.java, action), from(Bundle::class.java, args))
}
