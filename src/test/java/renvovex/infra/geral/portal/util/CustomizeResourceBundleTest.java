/*
 * Checks CustomizeResourceBundle.getKeys against three keys. With case ignored, "TITULO" matches
 * menu.Titulo and rodape.titulo; with case respected, "titulo" matches only rodape.titulo; a text
 * found in no key gives an empty array.
 */
package renvovex.infra.geral.portal.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.PropertyResourceBundle;

import org.junit.Test;

public class CustomizeResourceBundleTest {

    private static String[] chaves(String source, boolean sensitive) throws IOException {
        String[] chaves = new CustomizeResourceBundle(new PropertyResourceBundle(new StringReader(
            "menu.Titulo=Portal\nrodape.titulo=Contato\nmenu.link=Inicio\n"))).getKeys(source, sensitive);
        // Sorting makes the comparison independent of the order in which the bundle returns its
        // keys.
        Arrays.sort(chaves);
        return chaves;
    }

    @Test
    public void getKeysConsideraOuIgnoraMaiusculas() throws IOException {
        assertArrayEquals(new String[] {"menu.Titulo", "rodape.titulo"}, chaves("TITULO", false));
        assertArrayEquals(new String[] {"rodape.titulo"}, chaves("titulo", true));
    }

    @Test
    public void getKeysSemChaveQueContenhaOTextoRetornaVazio() throws IOException {
        assertArrayEquals(new String[0], chaves("senha", false));
    }
}
