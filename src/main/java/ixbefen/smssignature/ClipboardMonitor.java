/*
 * Runs a ClipboardWatcher for as long as the service lives. onCreate fetches the clipboard manager
 * and then starts the watcher, and onDestroy halts it. onBind returns null, so the service can be
 * started but not bound.
 */
package ixbefen.smssignature;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.ClipboardManager;

import unnamed.ClipboardWatcher;

public class ClipboardMonitor extends Service {
	
	private ClipboardManager clipboardManager;
	private ClipboardWatcher monitorThread = new ClipboardWatcher(this);

	public static ClipboardManager getClipboardManager(ClipboardMonitor parent) {
		return parent.clipboardManager;
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		monitorThread.start();
	}
	
	@Override
	public void onDestroy() {
		monitorThread.halt();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		
	}
	
}
