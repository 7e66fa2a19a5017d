package unnamed;

import ixbefen.smssignature.ClipboardMonitor;

/**
 * Polls the clipboard every six seconds and updates the notification when its
 * text changes.
 */
public final class ClipboardWatcher extends Thread {

  /**
   * Volatile because halt() writes it from another thread than the polling loop. Starts true, so
   * a halt() that comes before run() begins still stops the loop.
   */
  private volatile boolean running = true;

  /**
   * Starts null, so the first text seen always counts as a change and notifies.
   */
  private String lastText = null;
  final ClipboardMonitor monitor;

  public ClipboardWatcher(ClipboardMonitor monitor) {
    super("ClipboardMonitor");
    this.monitor = monitor;
  }

  public final void halt() {
    running = false;
    // Interrupting cuts the six-second sleep short so the loop checks running promptly.
    this.interrupt();
  }

  @Override
  public final void run() {
    String value;
    // A do-while, so at least one poll runs even if halt() came first.
    do {
      if (ClipboardMonitor.getClipboardManager(monitor).hasText()) {
        value = ClipboardMonitor.getClipboardManager(monitor).getText().toString();
        if (!value.equals(lastText)) {
          lastText = value;
          ClipboardNotifier.showClipboardNotification(monitor.getBaseContext(), false);
        }
      }
      try {
        sleep(6000);
      } catch (InterruptedException e) {
        // woken early, e.g. by halt()
      }
    } while (running);
  }
}
