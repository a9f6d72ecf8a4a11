import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Salir ends the MIDlet, so it runs in a test JVM of its own (see pom.xml). */
public class SalirTest {

    @Test
    public void salirEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.midlet.commandAction(Phone.command("exitCommand"), Phone.mainMenu);
        for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() == Phone.midlet; i++) {
            Thread.sleep(20);
        }
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
