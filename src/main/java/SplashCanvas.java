import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen that shows each image in turn on its own thread and then opens the main menu.
 */
public class SplashCanvas extends Canvas implements Runnable {

    private MidletAzuqueca midlet;

    /**
     * Array de rutas de imágenes a dibujar.
     */
    private String[] imagePaths;

    /**
     * Imagen que se está mostrando.
     */
    private Image currentImage;

    private boolean running;

    public SplashCanvas(MidletAzuqueca midlet, String[] imagePaths) {
        this.midlet = midlet;
        this.running = true;
        this.imagePaths = imagePaths;
        // The sequence runs on its own thread so that the sleeps do not block the UI event thread.
        new Thread(this).start();
    }

    /**
     * Dibuja la imagen cargada.
     */
    protected void paint(Graphics g) {
        // Puede pintarse antes de que se cargue la primera imagen.
        if (currentImage != null) {
            g.drawImage(currentImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Recorre el array de rutas.
     */
    public void run() {

        for (int i = 0, length = this.imagePaths.length; i < length; i++) {
            try {
                // If loading fails, the previous image stays on screen for this step.
                currentImage = Image.createImage(imagePaths[i]);
            } catch (IOException ex) {
                System.out.println("Error al cargar la imagen: "
                        + ex.toString());
            }

            repaint();
            // This forces the pending paint to finish before the thread sleeps, so the image is
            // visible for the whole pause.
            serviceRepaints();

            try {
                // Each image stays for two seconds.
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
            }

        }//fin del for

        // Mostrar el menú principal al acabar.
        midlet.showMainMenu();
    }//fin del método run
}
