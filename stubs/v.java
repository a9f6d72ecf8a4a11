import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Stand-in for the styling UI toolkit's list (see c): MIDP's own List, each entry in its style's font.
 */
public class v extends List {

    public v(String title, int type, c style) {
        super(title, type);
    }

    /** Appends an entry. */
    public void a(String text, Image image, c style) {
        setFont(append(text, image), style.font);
    }
}
