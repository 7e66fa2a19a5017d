/*
 * Maps the names that the main screen code uses onto R.string ids, one static int per name, so
 * that code can refer to texts without naming R directly. Some pairs differ only in spelling:
 * storageKey and signatures_file share one id, and so do noRecipientsText and no_receivers_text,
 * so either name of a pair reads the same text.
 */
package unnamed;

import ixbefen.smssignature.free.R;

/**
 * String resource ids of the main screen, its dialogs and menus. Names that stand for
 * the same text point at the same resource.
 */
public final class StringResourceIds {
  public static final int storageKey = R.string.signatures_file;
  public static final int signatures_file = R.string.signatures_file;
  public static final int noRecipientsText = R.string.no_receivers_text;
  public static final int no_receivers_text = R.string.no_receivers_text;
  public static final int contextMenuTitle = R.string.context_menu_title;
  public static final int newSignatureTitle = R.string.new_signature_title;
  public static final int editSignatureTitle = R.string.edit_signature_title;
  public static final int saveLabel = R.string.save;
  public static final int cancelLabel = R.string.cancel;
  public static final int updateLabel = R.string.update;
  public static final int contactPickerTitle = R.string.contact_picker_title;
  /**
   * The menu labels skip menu_item_6 and menu_item_8; each field keeps the number of the resource
   * it names, not the item's place in the menu, so a new label needs its own resource name here.
   */
  public static final int infoItem = R.string.menu_item_1;
  public static final int aboutItem = R.string.menu_item_2;
  public static final int helpItem = R.string.menu_item_3;
  public static final int emailItem = R.string.menu_item_4;
  public static final int websiteItem = R.string.menu_item_5;
  public static final int moreAppsItem = R.string.menu_item_7;
  public static final int shareItem = R.string.menu_item_9;
  /**
   * From here on the ids are texts that menu items act on, such as the links they open, the
   * feedback address and text, and the titles and bodies of the info and about dialogs, not labels
   * shown on buttons.
   */
  public static final int helpUrl = R.string.widgetguide;
  public static final int paidVersionUrl = R.string.proversion;
  public static final int websiteUrl = R.string.website;
  public static final int moreAppsUrl = R.string.more_apps_link;
  public static final int emailAddress = R.string.email_address;
  public static final int emailText = R.string.email_autotext;
  public static final int aboutTitle = R.string.about_title;
  public static final int aboutMessage = R.string.about_message;
  public static final int infoTitle = R.string.info_title;
  public static final int infoMessage = R.string.info_message;
  public static final int preferencesTitle = R.string.preferences_title;
  public static final int show_signatures_title = R.string.show_signatures_title;
  public static final int show_signatures_title_clipboard = R.string.show_signatures_title_clipboard;
  public static final int positive_button_text = R.string.positive_button_text;
}
