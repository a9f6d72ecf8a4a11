import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Stand-in for the styling UI toolkit's list (see c): MIDP's own List, each entry in its style's font.
 */
public class v extends List {

    /** The command an implicit list sends when an entry is chosen. */
    public static final Command a_8 = List.SELECT_COMMAND;

    public v(String title, int type, c style) {
        super(title, type);
    }

    /** Appends an entry. */
    public void a(String text, Image image, c style) {
        setFont(append(text, image), style.font);
    }

    /** The index of the selected entry. */
    public int e() {
        return getSelectedIndex();
    }

    /** The text of an entry. */
    public String a(int index) {
        return getString(index);
    }
}
