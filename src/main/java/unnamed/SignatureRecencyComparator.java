package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Orders signatures by their recency index (field 3), the most recently chosen first.
 */
public class SignatureRecencyComparator implements Comparator<ArrayList<String>> {
  final Activity activity;

  public SignatureRecencyComparator(Activity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(ArrayList<String> first, ArrayList<String> second) {
    // The arguments are swapped to sort in descending order: indices "4" and "2" put 4 first.
    // Integer.compare cannot overflow the way a subtraction could.
    return Integer.compare(Integer.parseInt(second.get(3)), Integer.parseInt(first.get(3)));
  }
}
