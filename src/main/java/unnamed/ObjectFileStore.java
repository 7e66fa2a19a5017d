package unnamed;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps an object, serialized, in a private file of the app.
 */
public final class ObjectFileStore {

  /** The object saved under that file name, or null when there is none or it can't be read. */
  public static Object loadObject(String name, Context context) {
    // Any failure, such as a missing file or a stream that won't deserialize, yields null.
    try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
      return in.readObject();
    } catch (Exception e) {
      return null;
    }
  }

  public static void saveObject(Object object, String name, Context context) {
    // MODE_PRIVATE replaces the file, so a write that fails partway leaves nothing loadObject can
    // read.
    try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
      out.writeObject(object);
    } catch (Exception e) {
      System.out.println("Could not save " + name + ": " + e);
    }
  }
}
