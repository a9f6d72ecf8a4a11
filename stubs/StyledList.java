import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Stand-in for the styling UI toolkit's list (see Style): MIDP's own List, each entry in its style's font.
 */
public class StyledList extends List {

    public StyledList(String title, int type, Style style) {
        super(title, type);
    }

    /** Appends an entry. */
    public void append(String text, Image image, Style style) {
        setFont(append(text, image), style.font);
    }
}
