/**
 * TokenReader extrae palabras de un String en función del delimitador proporcionado.
 */
public class TokenReader {

    private String text;
    private String token;
    private char[] chars;
    private char delimiter;
    private int position;

    /**
     * The text must not be null, because it is converted to a char array straight away.
     */
    public TokenReader(String text, char delimiter) {
        this.token = "";
        this.text = text;
        this.delimiter = delimiter;
        this.chars = text.toCharArray();
        this.position = 0;
    }

    /**
     * Determina si hay más tokens a los que acceder.<br>
     *
     * @return true, si los hay, en caso contrario, false.
     */
    public boolean hasMoreTokens() {

        boolean hasMore = false;

        // There are more tokens while the position is inside the text. For "a&b", this is true
        // before "a", true before "b", and false after. A trailing delimiter therefore yields no
        // extra empty token, while "a&&b" yields "a", "", "b".
        if ((chars.length - 1) >= position) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        return hasMore;
    }

    /**
     * Devuelve el siguiente token del String dado.<br>
     *
     * @return El siguiente token del String o una cadena vacía si éste no existiera.
     */
    public String nextToken() {

        // Borrar el valor del token antes de emepzar.
        this.token = "";

        // Recorrer todos los caracteres del texto hasta
        // que se encuentre un carácter que coincida con el
        // proporcionado como delimitador.
        while ((chars.length - 1) >= position
                && chars[position] != delimiter) {
            token += chars[position]; // Unir todos los caracteres.
            position++; // Incrementar la posición del lector.
        }//fin while
        // This skips the delimiter. At the end of the text the position moves one past the length,
        // which the >= checks still treat as exhausted.
        position++; // Incrementar de nuevo la posición del lector.

        return token;
    }//fin del método nextToken
}
