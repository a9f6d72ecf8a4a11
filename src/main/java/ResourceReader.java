import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Se encarga de leer los recursos y devolverlos en String.
 */
public class ResourceReader {

    private StringBuffer buffer;

    public String readResource(String fileName) {

        // A fresh buffer on every call lets one reader be used for several files.
        this.buffer = new StringBuffer();

        InputStream fis =
                this.getClass().getResourceAsStream(fileName);

        DataInputStream dis = new DataInputStream(fis);

        try {

            int k;

            // Each byte becomes one char with no charset decoding, so multi-byte characters in the
            // file appear as separate characters.
            while ((k = dis.read()) != -1) {

                // Carriage returns become spaces and line feeds are kept, so a CRLF line ending
                // becomes " \n".
                if (k == 13) { //retorno de carro a espacio
                    buffer.append(" ");

                } else if (k == 34) { // "
                    buffer.append((char) (34));

                } else if (k == 39) { // '
                    buffer.append("'");

                } else {
                    buffer.append((char) k);
                }
            }//fin while
            dis.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return buffer.toString();
    }//fin del método readResource
}
