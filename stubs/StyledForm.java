import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

/**
 * Stand-in for the styling UI toolkit's form (see Style): MIDP's own Form, each item in its style's
 * font and layout.
 */
public class StyledForm extends Form {

    public StyledForm(String title, Style style) {
        super(title);
    }

    /** Appends an image. */
    public void append(Image image, Style style) {
        append(new ImageItem(null, image, style.layout, null));
    }

    /** Appends a text. */
    public void append(String text, Style style) {
        StringItem item = new StringItem(null, text);
        item.setFont(style.font);
        item.setLayout(style.layout);
        append(item);
    }
}
