import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the styling UI toolkit the MIDlet was built with, which no registry serves: its
 * shared state and its styles. A style is a font and an item layout.
 */
public class Style {

    /** The display and the MIDlet, set by the MIDlet when it starts. */
    public static Display display;
    public static MIDlet midlet;

    /** Screens: MIDP gives a screen no font or layout, so this one changes nothing. */
    public static final Style SCREEN = new Style(Font.getDefaultFont(), Item.LAYOUT_DEFAULT);
    /** List entries. */
    public static final Style ENTRY = new Style(Font.getDefaultFont(), Item.LAYOUT_DEFAULT);
    /** Images, centred. */
    public static final Style IMAGE = new Style(Font.getDefaultFont(), Item.LAYOUT_CENTER);
    /** Body text. */
    public static final Style BODY = new Style(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM),
            Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);
    /** Headings, bold and large. */
    public static final Style HEADING = new Style(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE),
            Item.LAYOUT_LEFT | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_NEWLINE_AFTER);

    final Font font;
    final int layout;

    private Style(Font font, int layout) {
        this.font = font;
        this.layout = layout;
    }
}
