/*
 * Runs the free launcher activity once outside any assertion, so its list and screen can be
 * inspected by hand.
 */
package ixbefen.smssignature;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;

import ixbefen.helperclasses.ContactPickerTest;
import ixbefen.smssignature.free.SMSSignatureActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app's launcher screen on Robolectric with the contacts stand-in seeded,
 * prints the signatures it lists and writes the screen to target/screen.png.
 * Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		// Inserts the same contacts as the picker tests, through their public helper.
		ContactPickerTest.seedContacts();
		SMSSignatureActivity activity = Robolectric.buildActivity(SMSSignatureActivity.class).setup().get();
		ListAdapter list = activity.getListAdapter();
		for (int i = 0; i < list.getCount(); i++) {
			ArrayList signature = (ArrayList) list.getItem(i);
			// Newlines are escaped so that a text such as "\nKind Regards" prints on one line next
			// to its receivers label.
			System.out.println("Signature " + i + ": " + signature.get(0).toString().replace("\n", "\\n") + " | " + signature.get(1));
		}
		View screen = activity.getWindow().getDecorView();
		// Idling the main looper first lets posted layout work run, so that the decor view has its
		// size before a bitmap of that size is made.
		shadowOf(activity.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// try-with-resources closes the file even when compression throws; the target directory
		// must already exist, or the stream constructor throws.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}
}
