/*
 * Walks the MIDlet's main menu the way a user would, through the Phone helper. Each test selects
 * entries, reads the resulting screen's texts and often presses back, checking that back returns
 * the very screen object it came from. All tests share one running MIDlet, so a test relies only
 * on Phone.mainMenu and the screens it selects itself, not on where an earlier test left the
 * display. Calls are checked through the messages the phone reports. A refused call is produced by
 * swapping in an emulator whose platformRequest throws.
 */
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;
import org.microemu.RecordStoreManager;
import org.microemu.app.launcher.Launcher;

/** The jobs of the MIDlet, each from the main menu, as a user walks them on the phone. */
public class MidletAzuquecaTest {

    @BeforeClass
    public static void startPhone() throws Exception {
        // Phone.start returns at once if the MIDlet already runs, so this class shares one phone
        // with any other test class in the same JVM.
        Phone.start();
    }

    @Test
    public void startShowsSplashThenMainMenu() {
        assertTrue(Phone.splash instanceof SplashCanvas);
        // The captured output is the failure message, so a failing run shows what the MIDlet
        // printed while the splash ran.
        assertFalse(Phone.splashOutput, Phone.splashOutput.contains("Error al cargar la imagen"));
        assertEquals(asList("Saluda", "Bandos", "Toros", "Carrozas y peñas", "Programa de Fiestas",
                "Autobuses", "Teléfonos de interés"), Phone.texts(Phone.mainMenu));
    }

    @Test
    public void saludaShowsMayorAndGreeting() throws Exception {
        Displayable form = Phone.select(Phone.mainMenu, 0);
        assertEquals(asList("[image]", "Saluda del Alcalde\nQueridos vecinos: el Ayuntamiento os desea unas felices fiestas."),
                Phone.texts(form));
        // assertSame rather than assertEquals: back must return the menu object already built, not
        // a new copy.
        assertSame(Phone.mainMenu, Phone.back(form));
    }

    @Test
    public void bandosShowHeadingAndBody() throws Exception {
        Displayable menu = Phone.select(Phone.mainMenu, 1);
        assertEquals(asList("Encierros", "Pirotécnicos"), Phone.texts(menu));
        Displayable form = Phone.select(menu, 1);
        assertEquals(asList("Bando de Pirotécnicos",
                "Solo se permite el uso de material pirotécnico en los lugares y horas señalados."), Phone.texts(form));
        assertSame(menu, Phone.back(form));
        assertSame(Phone.mainMenu, Phone.back(menu));
    }

    @Test
    public void torosShowTheDayAndTheFares() throws Exception {
        Displayable days = Phone.select(Phone.mainMenu, 2);
        // Seven entries: index 0 is the first day, and index 6, the last, holds the fares instead
        // of a day.
        assertEquals(7, ((List) days).size());
        Displayable form = Phone.select(days, 0);
        assertEquals(asList("Toros: Lunes 21", "Festejo taurino del Lunes 21 en la plaza de toros."), Phone.texts(form));
        assertSame(days, Phone.back(form));
        form = Phone.select(days, 6);
        assertEquals(asList("Tarifas", "Precios de las entradas para los festejos taurinos, a la venta en taquilla."),
                Phone.texts(form));
        assertSame(days, Phone.back(form));
    }

    @Test
    public void carrozasShowContestUnderItsTitleAndClubs() throws Exception {
        Displayable menu = Phone.select(Phone.mainMenu, 3);
        Displayable form = Phone.select(menu, 0);
        assertEquals(asList("Concurso",
                "Las carrozas desfilan por el recorrido de las fiestas y un jurado elige a las ganadoras."), Phone.texts(form));
        assertSame(menu, Phone.back(form));
        form = Phone.select(menu, 1);
        assertEquals(asList("Peñas", "Las peñas de la localidad participan en los actos de la semana de fiestas."),
                Phone.texts(form));
    }

    @Test
    public void programaShowsTheDayUnderItsTitle() throws Exception {
        Displayable days = Phone.select(Phone.mainMenu, 4);
        // Eleven entries, so index 10 is the last day.
        assertEquals(11, ((List) days).size());
        Displayable form = Phone.select(days, 10);
        assertEquals(asList("Domingo 27", "Actos del Domingo 27: pasacalles, verbena y actividades para todas las edades."),
                Phone.texts(form));
        assertSame(days, Phone.back(form));
    }

    @Test
    public void autobusesAlternateBodyAndHeading() throws Exception {
        Displayable menu = Phone.select(Phone.mainMenu, 5);
        Displayable form = Phone.select(menu, 1);
        // The expected list fixes both the order and the count of items, so an extra or merged
        // item fails the test.
        assertEquals(asList("Recorrido", "Parada 1: Plaza.", "Parada 2", "Recinto ferial.", "Parada 3", "Estación."),
                Phone.texts(form));
        assertSame(menu, Phone.back(form));
    }

    @Test
    public void telefonosCallTheMatchingNumberWithPrefixOnlyForNine() throws Exception {
        List phones = (List) Phone.select(Phone.mainMenu, 6);
        assertEquals(asList("Ayuntamiento", "Policía Local", "Taxi"), Phone.texts(phones));
        // Only the end of each message is compared, because the phone's report holds more text
        // before the URL; entry 0 expects a prefix on its number, entry 1 none.
        assertTrue(call(phones, 0).endsWith(" tel:0034900000001"));
        assertTrue(call(phones, 1).endsWith(" tel:600000002"));
    }

    @Test
    public void refusedCallShowsErrorThatReturnsToPhones() throws Exception {
        List phones = (List) Phone.select(Phone.mainMenu, 6);
        // Kept so the replacement can delegate to it and so the finally block can put it back.
        final MicroEmulator phone = MIDletBridge.getMicroEmulator();
        // The replacement changes only platformRequest; the other methods pass to the real
        // emulator so the MIDlet keeps running normally.
        MIDletBridge.setMicroEmulator(new MicroEmulator() {
            public boolean platformRequest(String url) {
                // ConnectionNotFoundException is checked and this override declares no throws, so
                // refuse is called with T as RuntimeException; the cast to T is erased at run time
                // and the checked exception leaves unwrapped.
                return this.<RuntimeException>refuse(new ConnectionNotFoundException(url));
            }

            @SuppressWarnings("unchecked")
            <T extends Throwable> boolean refuse(Throwable refusal) throws T {
                throw (T) refusal;
            }

            public RecordStoreManager getRecordStoreManager() { return phone.getRecordStoreManager(); }
            public Launcher getLauncher() { return phone.getLauncher(); }
            public String getAppProperty(String key) { return phone.getAppProperty(key); }
            public InputStream getResourceAsStream(String name) { return phone.getResourceAsStream(name); }
            public void notifyDestroyed(MIDletContext context) { phone.notifyDestroyed(context); }
            public void destroyMIDletContext(MIDletContext context) { phone.destroyMIDletContext(context); }
            public int checkPermission(String permission) { return phone.checkPermission(permission); }
        });
        Displayable error;
        try {
            // Entry 2 is the third phone; with the refusing emulator in place, the MIDlet is
            // expected to switch to an error screen.
            error = Phone.select(phones, 2);
        } finally {
            // Restored even when select fails, so later tests in this JVM reach the real emulator
            // again.
            MIDletBridge.setMicroEmulator(phone);
        }
        assertEquals(asList("No se ha podido realizar la operación. Inténtelo más tarde"), Phone.texts(error));
        // Back from the error leads to the same phone list, not to the main menu.
        assertSame(phones, Phone.back(error));
    }

    /** Chooses a phone list entry and returns what the phone was asked to handle. */
    private static String call(List phones, int index) throws InterruptedException {
        // Counting first lets the loop notice a new message even when older ones are already
        // stored.
        int seen = Phone.messages.size();
        // Selects as Phone.select does, but without waiting for a new screen, since the result
        // here is a reported message rather than a screen.
        phones.setSelectedIndex(index, true);
        Phone.midlet.commandAction(List.SELECT_COMMAND, phones);
        // Polls up to 500 times 20 ms, about ten seconds; if no message arrives in time, the test
        // fails rather than hangs.
        for (int i = 0; i < 500 && Phone.messages.size() == seen; i++) {
            Thread.sleep(20);
        }
        return Phone.messages.lastElement();
    }
}
