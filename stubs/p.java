import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

/**
 * Stand-in for the styling UI toolkit's form (see c): MIDP's own Form, each item in its style's
 * font and layout.
 */
public class p extends Form {

    public p(String title, c style) {
        super(title);
    }

    /** Appends an image. */
    public void a(Image image, c style) {
        append(new ImageItem(null, image, style.layout, null));
    }

    /** Appends a text. */
    public void a(String text, c style) {
        StringItem item = new StringItem(null, text);
        item.setFont(style.font);
        item.setLayout(style.layout);
        append(item);
    }
}
