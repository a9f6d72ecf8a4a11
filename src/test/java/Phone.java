/*
 * Runs the MIDlet once in the headless emulator and keeps it, its splash screen, its main menu and
 * what it printed in static fields shared by every test in the JVM. Each action calls the MIDlet's
 * commandAction directly, then polls the display until a different screen is current, so select
 * and back return the screen the action led to. start must run first, since current and command
 * read the midlet field. texts turns a list or form into strings so tests compare screens as plain
 * lists.
 */
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs MidletAzuqueca in MicroEmulator's headless phone, once a test JVM, and acts on it as a user.
 */
class Phone {

    /** What the phone reported, such as the URLs the MIDlet asked it to handle. */
    static final Vector<String> messages = new Vector<String>();
    static MidletAzuqueca midlet;
    static Displayable splash;
    /** What the MIDlet printed while the splash ran. */
    static String splashOutput;
    static List mainMenu;

    static synchronized void start() throws Exception {
        // Together with the synchronized method, this makes a second call return at once, so the
        // splash and menu are captured only the first time.
        if (midlet != null) {
            return;
        }
        // Every reported message text is kept, including the URLs of calls, which tests read back.
        Message.addListener((level, title, text, throwable) -> messages.add(text));
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // An autoflushing stream makes what the MIDlet prints during startup land in output; the
        // finally block restores the console even if startup fails.
        System.setOut(new PrintStream(output, true));
        try {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MidletAzuqueca"});
            midlet = (MidletAzuqueca) MIDletBridge.getCurrentMIDlet();
            // With null as before, the first screen shown counts, which is the splash; the main
            // menu is then the next screen that differs from it.
            splash = await(null);
            mainMenu = (List) await(splash);
        } finally {
            System.setOut(console);
        }
        splashOutput = output.toString();
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /** Waits until the phone shows another screen than before, and returns it. */
    static Displayable await(Displayable before) throws InterruptedException {
        // Up to 500 polls of 20 ms, about ten seconds; assertNotSame then fails the test if the
        // screen never changed.
        for (int i = 0; i < 500 && current() == before; i++) {
            Thread.sleep(20);
        }
        assertNotSame(before, current());
        return current();
    }

    static Displayable act(Command command, Displayable screen) throws InterruptedException {
        // Read before commandAction, so a screen switched in at once is still seen as a change.
        Displayable before = current();
        midlet.commandAction(command, screen);
        return await(before);
    }

    static Displayable select(Displayable list, int index) throws InterruptedException {
        ((List) list).setSelectedIndex(index, true);
        return act(List.SELECT_COMMAND, list);
    }

    static Displayable back(Displayable screen) throws Exception {
        return act(command("backCommand"), screen);
    }

    static Command command(String name) throws Exception {
        // Reads the MIDlet's private field by reflection, so tests send the same Command object
        // the running MIDlet holds.
        java.lang.reflect.Field field = MidletAzuqueca.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Command) field.get(midlet);
    }

    /** The entries of a list, or the texts of a form with "[image]" for an image. */
    static ArrayList<String> texts(Displayable screen) {
        ArrayList<String> texts = new ArrayList<String>();
        if (screen instanceof List) {
            for (int i = 0; i < ((List) screen).size(); i++) {
                texts.add(((List) screen).getString(i));
            }
        } else {
            for (int i = 0; i < ((Form) screen).size(); i++) {
                Item item = ((Form) screen).get(i);
                // A StringItem gives its text, and an ImageItem gives "[image]", or null when it
                // has no image; any other item is cast to ImageItem.
                texts.add(item instanceof StringItem ? ((StringItem) item).getText()
                        : ((ImageItem) item).getImage() != null ? "[image]" : null);
            }
        }
        return texts;
    }
}
