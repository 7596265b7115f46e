/*
 * Loads four MIDI resources into realized players, then switches playback on request: callers set
 * pendingTrack, and playPending stops and deallocates the old player, records the new index in
 * startTrack and currentTrack, and starts the new player on a fresh thread through run.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class MidiPlayer implements Runnable {
	public static boolean enabled = true;
	public static boolean ready = true;
	
	public static int pendingTrack = -1;
	public static Player[] players = new Player[4];
	public static int currentTrack = -1;
	
	private static long lastSwitchTime;
	private static int startTrack;
	
	public static MidiPlayer instance;
	
	public MidiPlayer() {
		instance = this;
	}
	
	public static final void loadTracks() {
		InputStream in = null;
		for (int i = 0; i < players.length; i++) {
			try {
				in = Main.instance.getClass().getResourceAsStream("/" + i + ".mid");
			} catch (Exception ignore) {
			}
			
			try {
				players[i] = Manager.createPlayer(in, "audio/midi");
				players[i].realize();
				in.close();
				in = null;
			} catch (Exception ignore) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
			// Loading progress advances once per track, even when that track failed.
			Loader.instance.step();
		}
	}
	
	public static final void playPending() {
		// ignore requests arriving less than 250 ms after the previous one
		if (System.currentTimeMillis() - lastSwitchTime < 250) {
			return;
		}

		if (enabled && pendingTrack >= 0) {
			try {
				// Replaying the current track skips the stop, so that player is simply started
				// again.
				if (pendingTrack != currentTrack && currentTrack >= 0) {
					try {
						players[currentTrack].stop();
						players[currentTrack].deallocate();
					} catch (Exception ignore) {
					}
				}
				
				startTrack = pendingTrack;
				currentTrack = pendingTrack;
				pendingTrack = -1;
				
				(new Thread(instance)).start();
			} catch (Exception ignore) {
			}
		}
		// The timestamp updates on every call that passes the guard, even with nothing pending.
		lastSwitchTime = System.currentTimeMillis();
	}
	
	public static final void stopCurrent() {
		if (enabled) {
			try {
				if (currentTrack >= 0) {
					players[currentTrack].stop();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	public final void run() {
		try {
			Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
			players[startTrack].start();
		} catch (Exception ex) {
		}
	}
}
