import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the styling UI toolkit the MIDlet was built with, which no registry serves: its
 * shared state and its styles. A style is a font and an item layout.
 */
public class c {

    /** The display and the MIDlet, set by the MIDlet when it starts. */
    public static Display a_7;
    public static MIDlet a_9;

    /** Screens: MIDP gives a screen no font or layout, so this one changes nothing. */
    public static final c f = new c(Font.getDefaultFont(), Item.LAYOUT_DEFAULT);
    /** List entries. */
    public static final c u = new c(Font.getDefaultFont(), Item.LAYOUT_DEFAULT);
    /** Images, centred. */
    public static final c b = new c(Font.getDefaultFont(), Item.LAYOUT_CENTER);
    /** Body text. */
    public static final c c = new c(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
            Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
    /** Headings, bold and large. */
    public static final c j = new c(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE),
            Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);

    final Font font;
    final int layout;

    private c(Font font, int layout) {
        this.font = font;
        this.layout = layout;
    }
}
